/*
 * Drives a screen that shows a picked image in a crop view, runs text recognition on it, and sends
 * the user on to plan screens. onCreateView builds the binding that the other methods read.
 * onViewCreated then picks an output directory and loads the static pendingImageUri into the crop
 * view on its executor; for premium users it also sizes the result panel to the crop frame and
 * starts recognition. displayRecognizedText fills that panel from recognized text, and
 * saveCroppedBitmap writes a crop to a timestamped JPEG only when its pixels changed.
 * routeToScreen picks one of the three navigateTo methods, each of which advances an ad counter
 * shared through MainActivity and preferences before navigating.
 */
package com.torrovel.languagetranslate.new_ui.presentation.crop_ocr;

import actions.AdLayoutType;
import a8.BaseCameraFragment;
import conversationscreen.ClickAction;
import clicks.ClickListener;
import a8.CropListener;
import a8.RecognizeImageTask;
import a8.SaveFinishedListener;
import a8.SaveListener;
import a8.TrackedClickAction;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.q1_2;
import androidx.lifecycle.j1_2;

import b2.FunctionWrapper;

import c0.FragmentViewModelHelper;

import com.bumptech.glide.c_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.common.simpleCropView.CropImageView;
import com.torrovel.languagetranslate.speakandtranslate.R;
import com.torrovel.languagetranslate.ui.home.viewmodels.TranslateOfflineViewModel;
import com.torrovel.languagetranslate.ui.home.viewmodels.TranslateOnlineViewModel;
import com.google.android.libraries.vision.visionkit.pipeline.c4_2;
import com.google.android.libraries.vision.visionkit.pipeline.f3;

import de.hdodenhof.circleimageview.CircleImageView;

import f6.DialogHolder;

import f7.NewCropOcrBinding;

import text.TextContainsKt;

import bundles.BundleHelper;
import hj.FragmentTextBinding;

import i.LazyHelper;

import models.LanguageItem;

import java.io.File;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import lanvaro.LanvaRoViewModel;

import navigation.Destination;
import navigation.NavigationController;

import n6.ImageLoadTask;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import app.ui.helpers2.ClickTracker;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import common.AppConstants;

import app.navigation.NavigationHelper;

import v7.ViewModelCreationExtras;
import v7.ViewModelInitializer;
import v7.ViewModelOwnerProvider;
import app.ui.results.ViewModelStoreProvider;

import kotlin.jvm.internal.Reflection;

public final class NewCropOcrFragment extends BaseCameraFragment {
   /**
    * Static, so it is shared by every instance and outlives the fragment. onViewCreated reads it
    * twice, once to load the crop view and once to start recognition, and this class never assigns
    * it. Whatever value it holds when the view is created is what gets loaded and recognized, and
    * recognition is skipped when it is null.
    */
   public static Uri pendingImageUri;
   public String pendingSourceLanguage;
   /**
    * Last text shown by displayRecognizedText, joined with newlines; it only changes when that
    * method reaches its view-updating branch.
    */
   public String recognizedText;
   /**
    * Set in onCreateView. Each method that reads it checks it for null first, so calls made before
    * the view exists do nothing.
    */
   public NewCropOcrBinding binding;
   /**
    * Chosen in onViewCreated; saveCroppedBitmap needs it and ends with an exception if it is still
    * null.
    */
   public File outputDirectory;
   /**
    * Baseline for the pixel comparison in saveCroppedBitmap. It is replaced as soon as a save is
    * submitted, not when the save finishes.
    */
   public Bitmap lastSavedBitmap;
   public String pendingTargetLanguage;
   public final j1_2 translateOnlineViewModel;
   public final j1_2 translateOfflineViewModel;
   public final j1_2 subscriptionViewModel;
   public final ArrayList<String> cachedItems = new ArrayList<>();
   /**
    * Accumulates every chunk passed to displayRecognizedText. Nothing in this class clears it, so
    * a second call shows the earlier lines followed by the new ones.
    */
   public final ArrayList<String> textLines = new ArrayList<>();
   /**
    * SimpleDateFormat pattern for saved file names, down to milliseconds, so saves made at
    * different times get different names.
    */
   public final String timestampPattern = "yyyy-MM-dd-HH-mm-ss-SSS";
   /**
    * The three callbacks are created once per fragment and reused: cropCallback for the image load
    * started in onViewCreated, and the other two for every save submitted by saveCroppedBitmap.
    */
   public final CropListener cropCallback = new CropListener(this, 0);
   public final SaveListener saveCallback = new SaveListener(this, 0);
   public final SaveFinishedListener saveFinishedCallback = new SaveFinishedListener(this, 0);

   public NewCropOcrFragment() {
      // The two translate view models are reached through owners that are themselves produced
      // lazily. LazyThreadSafetyMode.NONE skips synchronization, so these Lazy values must first
      // be read on a single thread.
      q1_2 onlineOwnerProducer = new q1_2(this, 17);
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      Lazy onlineOwner = LazyHelper.lazy(mode, new FunctionWrapper(onlineOwnerProducer, 6));
      this.translateOnlineViewModel = FragmentViewModelHelper.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TranslateOnlineViewModel.class), new ViewModelStoreProvider(onlineOwner, 5), new ViewModelCreationExtras(onlineOwner, 5), new ViewModelOwnerProvider(this, onlineOwner, 6));
      q1_2 offlineOwnerProducer = new q1_2(this, 18);
      Lazy offlineOwner = LazyHelper.lazy(mode, new FunctionWrapper(offlineOwnerProducer, 7));
      this.translateOfflineViewModel = FragmentViewModelHelper.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TranslateOfflineViewModel.class), new ViewModelStoreProvider(offlineOwner, 6), new ViewModelCreationExtras(offlineOwner, 6), new ViewModelOwnerProvider(this, offlineOwner, 5));
      // LanvaRoViewModel is wired with a different set of providers than the two translate view
      // models, and like them it is only created when first read.
      this.subscriptionViewModel = FragmentViewModelHelper.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LanvaRoViewModel.class), new q1_2(this, 15), new ViewModelInitializer(this, 4), new q1_2(this, 16));
   }

   /**
    * Reading the lazy value creates the view model on the first call. The cast holds because this
    * lazy was built for LanvaRoViewModel.
    */
   public final LanvaRoViewModel getSubscriptionViewModel() {
      return (LanvaRoViewModel)this.subscriptionViewModel.getValue();
   }

   // Recognized text arrives as chunks separated by "<@@>"; each chunk becomes a line.
   public final void displayRecognizedText(String text) {
      // Example: "Hello<@@>World" becomes the lines "Hello" and "World". They are appended after
      // any lines already held, even when the view below is not updated.
      List lines = CollectionsKt.toList((Iterable)TextContainsKt.split(text, new String[]{"<@@>"}));
      ArrayList<String> textLines = this.textLines;
      textLines.addAll((Collection)lines);
      try {
         // The view is only touched while this fragment is the current navigation destination.
         // Text that arrives after the user has left is still kept in textLines but not shown.
         Destination destination = c_2.h(this).getCurrentDestination();
         if (destination != null && destination.id == R.id.newCropOcrFragment) {
            NewCropOcrBinding binding = this.binding;
            if (binding != null) {
               View buttonViews = binding.buttonViews;
               TextView tvTranslation = binding.tvTranslation;
               CircleImageView ivInputFlag = binding.ivInputFlag;
               ArrayList languages = AppConstants.languageList;
               // Flags and names come from the saved input and output indexes into
               // AppConstants.languageList. An index outside the list throws, and the catch below
               // turns that into a log line.
               ivInputFlag.setImageResource(((LanguageItem)languages.get(this.getPreferences().getInputLanguageIndex())).flagRes);
               binding.outputFlagBottom.setImageResource(((LanguageItem)languages.get(this.getPreferences().getOutputLanguageIndex())).flagRes);
               binding.tvInputLanguage.setText(((LanguageItem)languages.get(this.getPreferences().getInputLanguageIndex())).name);
               binding.tvOutputLangBottom.setText(((LanguageItem)languages.get(this.getPreferences().getOutputLanguageIndex())).name);
               // With the example above and an empty list beforehand, the joined text is
               // "Hello\nWorld", and the same string is stored in recognizedText.
               String joined = CollectionsKt.joinToString(textLines, "\n", null, null, null, 62);
               tvTranslation.setText(joined);
               this.recognizedText = joined;
               // A scrolling movement method lets long results scroll inside the panel instead of
               // being cut off.
               tvTranslation.setMovementMethod(new ScrollingMovementMethod());
               tvTranslation.setVisibility(0);
               View progressBar = binding.progressBar;
               f3.i(progressBar, "progressBar");
               progressBar.setVisibility(8);
               f3.i(buttonViews, "buttonViews");
               buttonViews.setVisibility(0);
               // The buttons are placed 150 pixels above the top of the crop frame, read from the
               // static CropImageView.frameTop; with frameTop at 400 they land at y = 250.
               buttonViews.setY(CropImageView.frameTop - 150);
            }
         }
      } catch (Exception e) {
         // Any failure in this block is only logged. If it happens before the progress bar is
         // hidden, the bar stays visible.
         Log.d("TAG", String.valueOf(e.getMessage()));
      }
   }

   // Chooses the plan screen from the user's region and the current ad-cycle step.
   public static final void routeToScreen(NewCropOcrFragment fragment, String region, int step) {
      // A null region throws here. The hash test only narrows the match and equals decides; a
      // region whose hash matches but whose text differs falls through to the default mapping at
      // the end.
      int hash = region.hashCode();
      if (hash != -475503327) {
         if (hash != 1958594202) {
            // Middle East and Africa share one mapping: step 1 opens the brand plan, step 2 the
            // hesitant plan, and any other step the shopping screen. For example, Africa with step
            // 3 goes to shopping.
            if (hash == 2029538216 && region.equals("Middle East")) {
               if (step != 1) {
                  if (step != 2) {
                     fragment.navigateToShopping();
                  } else {
                     fragment.navigateToHesitantPlan();
                  }

                  return;
               }

               fragment.navigateToBrandPlan();
               return;
            }
         } else if (region.equals("Africa")) {
            if (step != 1) {
               if (step != 2) {
                  fragment.navigateToShopping();
               } else {
                  fragment.navigateToHesitantPlan();
               }

               return;
            }

            fragment.navigateToBrandPlan();
            return;
         }
      } else if (region.equals("Japan/Korea")) {
         if (step != 1) {
            if (step != 2) {
               fragment.navigateToBrandPlan();
            } else {
               fragment.navigateToHesitantPlan();
            }

            return;
         }

         fragment.navigateToShopping();
         return;
      }

      // Every other region: step 1 opens the hesitant plan, step 2 shopping, and anything else,
      // including 0 or 3, the brand plan.
      if (step != 1) {
         if (step != 2) {
            fragment.navigateToBrandPlan();
         } else {
            fragment.navigateToShopping();
         }

      } else {
         fragment.navigateToHesitantPlan();
      }
   }

   /**
    * The three navigateTo methods build the same arguments and differ only in the navigation
    * action. The ad counter is advanced before the destination check, so it moves on even when no
    * navigation happens.
    */
   public final void navigateToHesitantPlan() {
      Bundle args = BundleHelper.bundleOf(new Pair[]{new Pair("fromSplash", false)});
      args.putString("screen_name", "camera");
      this.advanceAdCycle();
      NavigationController controller = NavigationHelper.findNavController(this);
      if (controller != null) {
         Destination destination = controller.getCurrentDestination();
         // Navigation happens only while this fragment is still the current destination; otherwise
         // the call ends without navigating.
         if (destination != null && destination.id == R.id.newCropOcrFragment) {
            controller = NavigationHelper.findNavController(this);
            if (controller != null) {
               controller.navigate(R.id.action_newCropOcrFragment_to_hesitantUserPlanScreen, args, null);
               return;
            }
         }
      }

   }

   /**
    * Same flow as navigateToHesitantPlan, ending at the shopping screen, and the counter advances
    * here too.
    */
   public final void navigateToShopping() {
      Bundle args = BundleHelper.bundleOf(new Pair[]{new Pair("fromSplash", false)});
      args.putString("screen_name", "camera");
      this.advanceAdCycle();
      NavigationController controller = NavigationHelper.findNavController(this);
      if (controller != null) {
         Destination destination = controller.getCurrentDestination();
         if (destination != null && destination.id == R.id.newCropOcrFragment) {
            controller = NavigationHelper.findNavController(this);
            if (controller != null) {
               controller.navigate(R.id.action_newCropOcrFragment_to_shoppingAroundFragment, args, null);
               return;
            }
         }
      }

   }

   /**
    * Same flow again, ending at the brand user plan screen.
    */
   public final void navigateToBrandPlan() {
      Bundle args = BundleHelper.bundleOf(new Pair[]{new Pair("fromSplash", false)});
      args.putString("screen_name", "camera");
      this.advanceAdCycle();
      NavigationController controller = NavigationHelper.findNavController(this);
      if (controller != null) {
         Destination destination = controller.getCurrentDestination();
         if (destination != null && destination.id == R.id.newCropOcrFragment) {
            controller = NavigationHelper.findNavController(this);
            if (controller != null) {
               controller.navigate(R.id.action_newCropOcrFragment_to_brandUserPlanFragment, args, null);
               return;
            }
         }
      }

   }

   // Cycles the camera ad counter through 1..3 and stores it.
   public final void advanceAdCycle() {
      // Worked values: 1 becomes 2, 2 becomes 3, and 3 becomes 4, which is reset to 1. The static
      // field in MainActivity holds the live value, and preferences receive a copy after each
      // step.
      if (++MainActivity.cameraAdCounter > 3) {
         MainActivity.cameraAdCounter = 1;
      }

      this.getPreferences().setCameraAdCounter(MainActivity.cameraAdCounter);
   }

   /**
    * Shows the result panel in its loading state and writes the current crop to a timestamped JPEG
    * in outputDirectory. The write is skipped when the crop's pixels match lastSavedBitmap, and
    * nothing happens when the binding is null or the crop view returns no cropped bitmap.
    */
   public final void saveCroppedBitmap() {
      NewCropOcrBinding binding = this.binding;
      if (binding != null) {
         CropImageView cropImageView = binding.cropImageView;
         if (cropImageView.getCroppedBitmap() != null) {
            View translateView = binding.translateView;
            f3.i(translateView, "translateView");
            translateView.setVisibility(0);
            View tvTranslation = binding.tvTranslation;
            f3.i(tvTranslation, "tvTranslation");
            tvTranslation.setVisibility(8);
            View progressBar = binding.progressBar;
            f3.i(progressBar, "progressBar");
            progressBar.setVisibility(0);
            Bitmap croppedBitmap = cropImageView.getCroppedBitmap();
            f3.i(croppedBitmap, "getCroppedBitmap(...)");
            File directory = this.outputDirectory;
            if (directory != null) {
               String pattern = this.timestampPattern;
               Locale locale = Locale.US;
               SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, locale);
               // The name is the formatted current time followed by ".jpg", so each save goes to a
               // new file rather than overwriting the last one.
               String fileName = a0.StringHelper.append(dateFormat.format(Long.valueOf(System.currentTimeMillis())), ".jpg");
               Uri outputUri = Uri.fromFile(new File(directory, fileName));
               Bitmap previousBitmap = this.lastSavedBitmap;
               SaveFinishedListener finishedListener = this.saveFinishedCallback;
               SaveListener saveListener = this.saveCallback;
               // The save is handed to the crop view's executor, and its outcome is reported
               // through saveCallback and saveFinishedCallback.
               ExecutorService executor = cropImageView.executor;
               // The first save has no baseline, so it is submitted without any comparison.
               if (previousBitmap == null) {
                  this.lastSavedBitmap = croppedBitmap;
                  executor.submit(new androidx.appcompat.view.menu.h_2(cropImageView, saveListener, outputUri, finishedListener, 3));
               } else {
                  // Only save again when the crop differs pixel-wise from the last saved one.
                  ByteBuffer croppedPixels = ByteBuffer.allocate(croppedBitmap.getByteCount());
                  // Each buffer is sized by getByteCount. Bitmaps of a different size or pixel
                  // format therefore give arrays of different lengths, which Arrays.equals reports
                  // as unequal; for example, a 100x50 ARGB_8888 crop fills 20000 bytes.
                  croppedBitmap.copyPixelsToBuffer(croppedPixels);
                  ByteBuffer previousPixels = ByteBuffer.allocate(previousBitmap.getByteCount());
                  previousBitmap.copyPixelsToBuffer(previousPixels);
                  // When the pixels match, no save is submitted and lastSavedBitmap keeps the
                  // earlier bitmap.
                  if (!Arrays.equals(croppedPixels.array(), previousPixels.array())) {
                     this.lastSavedBitmap = croppedBitmap;
                     executor.submit(new androidx.appcompat.view.menu.h_2(cropImageView, saveListener, outputUri, finishedListener, 3));
                  }
               }

            } else {
               // This branch does not return normally: the call ends with an exception when
               // onViewCreated has not yet set outputDirectory.
               f3.N("outputDirectory");
               throw null;
            }
         }
      }
   }

   /**
    * Binds each required child of fragment_new_crop_ocr by hand and stores them in binding.
    * missingId always holds the id being checked, so when a lookup returns null the exception at
    * the end names exactly that view.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      f3.j(inflater, "inflater");
      // attachToRoot is false because the fragment manager attaches the returned view to container
      // itself.
      View view = inflater.inflate(R.layout.fragment_new_crop_ocr, container, false);
      int missingId = R.id.btnCopy;
      ImageView btnCopy = (ImageView)nc.ViewBindings.findChildViewById(R.id.btnCopy, view);
      if (btnCopy != null) {
         missingId = R.id.btnCross;
         ImageView btnCross = (ImageView)nc.ViewBindings.findChildViewById(R.id.btnCross, view);
         if (btnCross != null) {
            missingId = R.id.btnForward;
            // btnForward, btnPremiumShimmer, ivDiamondBottom, ivDiamondTop, textView, textViewTwo,
            // translatedLayout, tvInputText and verticalView are only checked for presence; none
            // of the nine is passed to the binding.
            if ((ImageView)nc.ViewBindings.findChildViewById(R.id.btnForward, view) != null) {
               missingId = R.id.btnFullMode;
               ImageView btnFullMode = (ImageView)nc.ViewBindings.findChildViewById(R.id.btnFullMode, view);
               if (btnFullMode != null) {
                  missingId = R.id.btnPremium;
                  AppCompatButton btnPremium = (AppCompatButton)nc.ViewBindings.findChildViewById(R.id.btnPremium, view);
                  if (btnPremium != null) {
                     missingId = R.id.btnPremiumShimmer;
                     if ((ShimmerFrameLayout)nc.ViewBindings.findChildViewById(R.id.btnPremiumShimmer, view) != null) {
                        missingId = R.id.btnRetake;
                        TextView btnRetake = (TextView)nc.ViewBindings.findChildViewById(R.id.btnRetake, view);
                        if (btnRetake != null) {
                           missingId = R.id.btnShare;
                           ImageView btnShare = (ImageView)nc.ViewBindings.findChildViewById(R.id.btnShare, view);
                           if (btnShare != null) {
                              missingId = R.id.btnSpeaker;
                              ImageView btnSpeaker = (ImageView)nc.ViewBindings.findChildViewById(R.id.btnSpeaker, view);
                              if (btnSpeaker != null) {
                                 missingId = R.id.btnWatchAd;
                                 ConstraintLayout btnWatchAd = (ConstraintLayout)nc.ViewBindings.findChildViewById(R.id.btnWatchAd, view);
                                 if (btnWatchAd != null) {
                                    missingId = R.id.buttonViews;
                                    ConstraintLayout buttonViews = (ConstraintLayout)nc.ViewBindings.findChildViewById(R.id.buttonViews, view);
                                    if (buttonViews != null) {
                                       missingId = R.id.crop_image_view;
                                       CropImageView cropImageView = (CropImageView)nc.ViewBindings.findChildViewById(R.id.crop_image_view, view);
                                       if (cropImageView != null) {
                                          missingId = R.id.ivDiamondBottom;
                                          if ((ImageView)nc.ViewBindings.findChildViewById(R.id.ivDiamondBottom, view) != null) {
                                             missingId = R.id.ivDiamondTop;
                                             if ((ImageView)nc.ViewBindings.findChildViewById(R.id.ivDiamondTop, view) != null) {
                                                missingId = R.id.ivInputFlag;
                                                CircleImageView ivInputFlag = (CircleImageView)nc.ViewBindings.findChildViewById(R.id.ivInputFlag, view);
                                                if (ivInputFlag != null) {
                                                   missingId = R.id.layoutPremium;
                                                   ConstraintLayout layoutPremium = (ConstraintLayout)nc.ViewBindings.findChildViewById(R.id.layoutPremium, view);
                                                   if (layoutPremium != null) {
                                                      missingId = R.id.outputFlagBottom;
                                                      CircleImageView outputFlagBottom = (CircleImageView)nc.ViewBindings.findChildViewById(R.id.outputFlagBottom, view);
                                                      if (outputFlagBottom != null) {
                                                         missingId = R.id.progressBar;
                                                         ProgressBar progressBar = (ProgressBar)nc.ViewBindings.findChildViewById(R.id.progressBar, view);
                                                         if (progressBar != null) {
                                                            missingId = R.id.textView;
                                                            if ((TextView)nc.ViewBindings.findChildViewById(R.id.textView, view) != null) {
                                                               missingId = R.id.textViewTwo;
                                                               if ((TextView)nc.ViewBindings.findChildViewById(R.id.textViewTwo, view) != null) {
                                                                  missingId = R.id.translateView;
                                                                  RelativeLayout translateView = (RelativeLayout)nc.ViewBindings.findChildViewById(R.id.translateView, view);
                                                                  if (translateView != null) {
                                                                     missingId = R.id.translatedLayout;
                                                                     if ((ConstraintLayout)nc.ViewBindings.findChildViewById(R.id.translatedLayout, view) != null) {
                                                                        missingId = R.id.tvInputLanguage;
                                                                        TextView tvInputLanguage = (TextView)nc.ViewBindings.findChildViewById(R.id.tvInputLanguage, view);
                                                                        if (tvInputLanguage != null) {
                                                                           missingId = R.id.tvInputText;
                                                                           if ((TextView)nc.ViewBindings.findChildViewById(R.id.tvInputText, view) != null) {
                                                                              missingId = R.id.tvOutputLangBottom;
                                                                              TextView tvOutputLangBottom = (TextView)nc.ViewBindings.findChildViewById(R.id.tvOutputLangBottom, view);
                                                                              if (tvOutputLangBottom != null) {
                                                                                 missingId = R.id.tvOutputText;
                                                                                 TextView tvOutputText = (TextView)nc.ViewBindings.findChildViewById(R.id.tvOutputText, view);
                                                                                 if (tvOutputText != null) {
                                                                                    missingId = R.id.tvTranslation;
                                                                                    TextView tvTranslation = (TextView)nc.ViewBindings.findChildViewById(R.id.tvTranslation, view);
                                                                                    if (tvTranslation != null) {
                                                                                       missingId = R.id.verticalView;
                                                                                       if ((ImageView)nc.ViewBindings.findChildViewById(R.id.verticalView, view) != null) {
                                                                                          missingId = R.id.viewTranslated;
                                                                                          View viewTranslated = nc.ViewBindings.findChildViewById(R.id.viewTranslated, view);
                                                                                          if (viewTranslated != null) {
                                                                                             // The layout root must be a ConstraintLayout, or
                                                                                             // this cast throws ClassCastException.
                                                                                             ConstraintLayout root = (ConstraintLayout)view;
                                                                                             this.binding = new NewCropOcrBinding(root, btnCopy, btnCross, btnFullMode, btnPremium, btnRetake, btnShare, btnSpeaker, btnWatchAd, buttonViews, cropImageView, ivInputFlag, layoutPremium, outputFlagBottom, progressBar, translateView, tvInputLanguage, tvOutputLangBottom, tvOutputText, tvTranslation, viewTranslated);
                                                                                             return root;
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup failed; getResourceName turns the stored id into its resource
      // name for the message.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   /**
    * Stops any speech still playing so it does not continue after the view is gone. It then
    * dismisses the dialog held statically in DialogHolder and clears that reference.
    */
   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      if (this.getTextToSpeech().isSpeaking()) {
         this.getTextToSpeech().stop();
      }

      // An IllegalArgumentException from dismiss, which Android raises for a dialog whose window
      // is no longer attached, is ignored so teardown can go on.
      try {
         Dialog dialog = DialogHolder.dialog;
         if (dialog != null) {
            dialog.dismiss();
         }

         DialogHolder.dialog = null;
      } catch (IllegalArgumentException ignored) {
      }

   }

   /**
    * Setup runs only when the host is MainActivity and the binding exists; the screen-view log at
    * the end runs in every case.
    */
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      f3.j(view, "view");
      super.onViewCreated(view, savedInstanceState);
      FragmentActivity activity = this.getActivity();
      if (activity != null && activity instanceof MainActivity) {
         NewCropOcrBinding binding = this.binding;
         if (binding != null) {
            // Files go to an app-named folder in the first external media directory. The result of
            // mkdirs is not checked; instead the exists test below falls back to the internal
            // files directory when that folder is missing or there is no media directory.
            File[] externalMediaDirs = this.requireActivity().getExternalMediaDirs();
            f3.i(externalMediaDirs, "getExternalMediaDirs(...)");
            File mediaDir = (File)ArraysKt.firstOrNull(externalMediaDirs);
            File appDir;
            if (mediaDir != null) {
               appDir = new File(mediaDir, this.getResources().getString(R.string.app_name));
               appDir.mkdirs();
            } else {
               appDir = null;
            }

            if (appDir == null || !appDir.exists()) {
               appDir = this.requireActivity().getFilesDir();
               f3.i(appDir, "getFilesDir(...)");
            }

            this.outputDirectory = appDir;
            Uri imageUri = pendingImageUri;
            CropImageView cropImageView = binding.cropImageView;
            // The initial frame scale is set before the load task is submitted to the crop view's
            // executor, and cropCallback receives the load's result.
            cropImageView.setInitialFrameScale(0.0F);
            ImageLoadTask loadTask = new ImageLoadTask(cropImageView, imageUri, this.cropCallback);
            cropImageView.executor.submit(loadTask);
            FragmentActivity currentActivity = this.getActivity();
            if (currentActivity != null && currentActivity instanceof MainActivity) {
               NewCropOcrBinding currentBinding = this.binding;
               if (currentBinding != null) {
                  View translateView = currentBinding.translateView;
                  // Either the view model's premiumUnlocked flag or the premium preference hides
                  // the premium offer. Only the preference also starts automatic recognition
                  // below.
                  boolean premiumUnlocked = this.getSubscriptionViewModel().premiumUnlocked;
                  View layoutPremium = currentBinding.layoutPremium;
                  if (premiumUnlocked) {
                     f3.i(layoutPremium, "layoutPremium");
                     layoutPremium.setVisibility(8);
                  }

                  if (this.getPreferences().isPremium()) {
                     f3.i(layoutPremium, "layoutPremium");
                     layoutPremium.setVisibility(8);

                     try {
                        // Place the translation panel over the crop frame.
                        translateView.getLayoutParams().height = (int)(CropImageView.frameBottom - CropImageView.frameTop);
                        // The frame bounds are static CropImageView fields read at this moment.
                        // The image load above was only submitted, so they hold whatever values
                        // were last stored. Example: frameTop 200 and frameBottom 700 give a
                        // height of 500, and frameLeft 40 to frameRight 680 give a width of 640.
                        ViewGroup.LayoutParams layoutParams = translateView.getLayoutParams();
                        float frameRight = CropImageView.frameRight;
                        float frameLeft = CropImageView.frameLeft;
                        layoutParams.width = (int)(frameRight - frameLeft);
                        translateView.setX(frameLeft);
                        translateView.setY(CropImageView.frameTop);
                        translateView.setVisibility(0);
                        View tvTranslation = currentBinding.tvTranslation;
                        f3.i(tvTranslation, "tvTranslation");
                        tvTranslation.setVisibility(8);
                        View progressBar = currentBinding.progressBar;
                        f3.i(progressBar, "progressBar");
                        progressBar.setVisibility(0);
                        // A null pendingImageUri or a non-MainActivity host skips recognition and
                        // leaves the progress bar showing.
                        Uri uri = pendingImageUri;
                        if (uri != null) {
                           FragmentActivity hostActivity = this.getActivity();
                           if (hostActivity != null && hostActivity instanceof MainActivity) {
                              c4_2.X(LifecycleOwnerKt.getLifecycleScope(this), FragmentTextBinding.dispatcher, 0, new RecognizeImageTask(hostActivity, uri, this, null), 2);
                           }
                        }
                     } catch (Exception e) {
                        // Any exception from sizing the panel or starting recognition is reported
                        // as a toast with the recognizer-failed string.
                        String message = this.getString(R.string.regonizer_failed);
                        f3.i(message, "getString(...)");
                        this.showToast(message);
                     }
                  }
               }
            }

            // The touch listener and all click handlers are wired for any MainActivity host,
            // whether or not the user is premium.
            cropImageView.setOnTouchListener(new AdLayoutType(this, binding, activity));
            MainActivity mainActivity = (MainActivity)activity;
            NewCropOcrBinding clickBinding = this.binding;
            if (clickBinding != null) {
               AppCompatButton btnPremium = clickBinding.btnPremium;
               f3.i(btnPremium, "btnPremium");
               // The premium and watch-ad buttons are tracked under their own event names. The
               // full-mode, copy, share and speaker buttons get tracked clicks with no event name,
               // while cross and retake use plain listeners.
               ClickTracker.setTrackedClick(btnPremium, mainActivity, "camera_premium_clicked", 0L, new ClickAction(this, 0), 4);
               ConstraintLayout btnWatchAd = clickBinding.btnWatchAd;
               f3.i(btnWatchAd, "btnWatchAd");
               ClickTracker.setTrackedClick(btnWatchAd, mainActivity, "camera_watch_ad_clicked", 0L, new TrackedClickAction(this, mainActivity, clickBinding, 0), 4);
               clickBinding.btnCross.setOnClickListener(new ClickListener(this, 0));
               clickBinding.btnRetake.setOnClickListener(new ClickListener(this, 1));
               ImageView btnFullMode = clickBinding.btnFullMode;
               f3.i(btnFullMode, "btnFullMode");
               ClickTracker.setTrackedClick(btnFullMode, null, null, 0L, new ClickAction(this, 1), 7);
               ImageView btnCopy = clickBinding.btnCopy;
               f3.i(btnCopy, "btnCopy");
               ClickTracker.setTrackedClick(btnCopy, null, null, 0L, new TrackedClickAction(this, mainActivity, clickBinding, 1), 7);
               ImageView btnShare = clickBinding.btnShare;
               f3.i(btnShare, "btnShare");
               ClickTracker.setTrackedClick(btnShare, null, null, 0L, new TrackedClickAction(this, mainActivity, clickBinding, 2), 7);
               ImageView btnSpeaker = clickBinding.btnSpeaker;
               f3.i(btnSpeaker, "btnSpeaker");
               ClickTracker.setTrackedClick(btnSpeaker, null, null, 0L, new TrackedClickAction(this, mainActivity, clickBinding, 3), 7);
            }
         }
      }

      // Logged even when the host is not MainActivity and no setup ran.
      this.logScreenView("new_crop_ocr");
   }
}
