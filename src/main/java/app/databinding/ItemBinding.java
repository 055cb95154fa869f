/*
 * Wraps one inflated layout in a holder of typed child views, and offers two separate lookup
 * paths. The two-argument inflate inflates a layout given by a numeric resource id and calls
 * F.f_2.j with each of thirty ids and the root, casting and null-checking each result in one
 * deeply nested chain. bind makes thirty named R.id lookups in a labeled block. In both paths
 * twelve results are only checked for presence and eighteen are kept. Both end in the second
 * constructor, which fills fields by position rather than by name, and any absent child ends in a
 * NullPointerException naming the last id tried. The three-argument inflate delegates to the
 * numeric path and attaches afterwards.
 */
package app.databinding;

import com.torrovel.languagetranslate.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.torrovel.languagetranslate.common.simpleCropView.CropImageView;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView flagIcon;
    public final AppCompatButton actionButton;
    public final ImageView micIcon;
    public final ImageView speakerIcon;
    public final ImageView closeIcon;
    public final CircleImageView avatarImage;
    public final ConstraintLayout headerLayout;
    public final TextView titleText;
    public final ImageView shareIcon;
    public final ConstraintLayout bodyLayout;
    public final CircleImageView thumbnailImage;
    public final TextView primaryText;
    public final TextView secondaryText;
    /**
     * separator, listView, bottomDivider, contentPanel and footerDivider are typed View because
     * the two constructors store different classes in them. Code reading them must check or know
     * the actual type.
     */
    public final View separator;
    public final View listView;
    public final View bottomDivider;
    public final View contentPanel;
    public final View footerDivider;


    /**
     * Fills every field from the given views. Here listView gets a CropImageView, bottomDivider a
     * ProgressBar, contentPanel a RelativeLayout and separator a TextView. rootView is not kept;
     * getRoot returns the separate rootLayout argument.
     */
    public ItemBinding(ConstraintLayout rootView, ImageView flagIcon, ImageView micIcon, ImageView speakerIcon, AppCompatButton actionButton, TextView titleText, ImageView closeIcon, ImageView shareIcon, ConstraintLayout rootLayout, ConstraintLayout headerLayout, CropImageView listView, CircleImageView avatarImage, ConstraintLayout bodyLayout, CircleImageView thumbnailImage, ProgressBar bottomDivider, RelativeLayout contentPanel, TextView primaryText, TextView secondaryText, TextView separator, View footerDivider) {
        this.flagIcon = flagIcon;
        this.micIcon = micIcon;
        this.speakerIcon = speakerIcon;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.shareIcon = shareIcon;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.avatarImage = avatarImage;
        this.bodyLayout = bodyLayout;
        this.thumbnailImage = thumbnailImage;
        this.bottomDivider = bottomDivider;
        this.contentPanel = contentPanel;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.separator = separator;
        this.footerDivider = footerDivider;

    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the inflater returns the layout's own root, which the final
        // constructor call casts to ConstraintLayout. The layout's top element must therefore be a
        // ConstraintLayout. parent only supplies LayoutParams here and may be null.
        View root = inflater.inflate(2131493032, parent, false);
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id = 2131296540;
        // Each F.f_2.j result is cast before the null check. A child of another class under this
        // id throws ClassCastException instead of reaching the missing-view exception at the end.
        ImageView flagIcon = (ImageView) F.f_2.j(id, root);
        if (flagIcon != null) {
            id = 2131296610;
            AppCompatButton actionButton = (AppCompatButton) F.f_2.j(id, root);
            if (actionButton != null) {
                id = 2131296631;
                ImageView micIcon = (ImageView) F.f_2.j(id, root);
                if (micIcon != null) {
                    id = 2131296651;
                    // The result of this lookup is not stored; the check only requires the id to
                    // exist in the layout. Removing that view from the layout makes inflation
                    // throw even though no field refers to it. The other unstored checks in the
                    // chain work the same way.
                    if ((ImageView) F.f_2.j(id, root) != null) {
                        id = 2131296699;
                        ImageView speakerIcon = (ImageView) F.f_2.j(id, root);
                        if (speakerIcon != null) {
                            id = 2131296926;
                            if ((ImageView) F.f_2.j(id, root) != null) {
                                id = 2131296998;
                                // The fast scroller is required here but never kept, so no field
                                // of the binding exposes it.
                                if ((RecyclerViewFastScroller) F.f_2.j(id, root) != null) {
                                    id = 2131297190;
                                    ImageView closeIcon = (ImageView) F.f_2.j(id, root);
                                    if (closeIcon != null) {
                                        id = 2131297203;
                                        CircleImageView avatarImage = (CircleImageView) F.f_2.j(id, root);
                                        if (avatarImage != null) {
                                            id = 2131297209;
                                            ConstraintLayout headerLayout = (ConstraintLayout) F.f_2.j(id, root);
                                            if (headerLayout != null) {
                                                id = 2131297313;
                                                if ((ImageView) F.f_2.j(id, root) != null) {
                                                    id = 2131297339;
                                                    TextView titleText = (TextView) F.f_2.j(id, root);
                                                    if (titleText != null) {
                                                        id = 2131297335;
                                                        if ((ConstraintLayout) F.f_2.j(id, root) != null) {
                                                            id = 2131297343;
                                                            // This RecyclerView is passed in the constructor's
                                                            // separator position, so callers reach the list only
                                                            // through the View-typed separator field.
                                                            RecyclerView recyclerView = (RecyclerView) F.f_2.j(id, root);
                                                            if (recyclerView != null) {
                                                                id = 2131297336;
                                                                ImageView shareIcon = (ImageView) F.f_2.j(id, root);
                                                                if (shareIcon != null) {
                                                                    id = 2131297716;
                                                                    ConstraintLayout bodyLayout = (ConstraintLayout) F.f_2.j(id, root);
                                                                    if (bodyLayout != null) {
                                                                        id = 2131297772;
                                                                        CircleImageView thumbnailImage = (CircleImageView) F.f_2.j(id, root);
                                                                        if (thumbnailImage != null) {
                                                                            id = 2131297777;
                                                                            // listLayout is passed in the listView position, so
                                                                            // the listView field holds this ConstraintLayout.
                                                                            ConstraintLayout listLayout = (ConstraintLayout) F.f_2.j(id, root);
                                                                            if (listLayout != null) {
                                                                                id = 2131297962;
                                                                                // The SearchView goes into the bottomDivider
                                                                                // position, so bottomDivider holds it after
                                                                                // inflation.
                                                                                SearchView searchView = (SearchView) F.f_2.j(id, root);
                                                                                if (searchView != null) {
                                                                                    id = 2131297986;
                                                                                    if ((ConstraintLayout) F.f_2.j(id, root) != null) {
                                                                                        id = 2131298245;
                                                                                        if ((ConstraintLayout) F.f_2.j(id, root) != null) {
                                                                                            id = 2131298291;
                                                                                            if ((TextView) F.f_2.j(id, root) != null) {
                                                                                                id = 2131298301;
                                                                                                if ((TextView) F.f_2.j(id, root) != null) {
                                                                                                    id = 2131298327;
                                                                                                    TextView primaryText = (TextView) F.f_2.j(id, root);
                                                                                                    if (primaryText != null) {
                                                                                                        id = 2131298364;
                                                                                                        if ((TextView) F.f_2.j(id, root) != null) {
                                                                                                            id = 2131298367;
                                                                                                            TextView secondaryText = (TextView) F.f_2.j(id, root);
                                                                                                            if (secondaryText != null) {
                                                                                                                id = 2131298394;
                                                                                                                if ((TextView) F.f_2.j(id, root) != null) {
                                                                                                                    id = 2131298416;
                                                                                                                    if ((TextView) F.f_2.j(id, root) != null) {
                                                                                                                        id = 2131298477;
                                                                                                                        // The two Groups fill contentPanel and footerDivider
                                                                                                                        // respectively.
                                                                                                                        Group contentGroup = (Group) F.f_2.j(id, root);
                                                                                                                        if (contentGroup != null) {
                                                                                                                            id = 2131298483;
                                                                                                                            Group footerGroup = (Group) F.f_2.j(id, root);
                                                                                                                            if (footerGroup != null) {
                                                                                                                                // This is the only successful exit of the chain,
                                                                                                                                // reached only when all thirty lookups return
                                                                                                                                // non-null. A null at any depth falls out of every
                                                                                                                                // enclosing if to the throw below, with id left at
                                                                                                                                // the value set just before the failed lookup. For
                                                                                                                                // example, a missing SearchView leaves id at the
                                                                                                                                // value assigned right before its lookup.
                                                                                                                                return new ItemBinding((ConstraintLayout) root, flagIcon, actionButton, micIcon, speakerIcon, closeIcon, avatarImage, headerLayout, titleText, recyclerView, shareIcon, bodyLayout, thumbnailImage, listLayout, searchView, primaryText, secondaryText, contentGroup, footerGroup);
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
        }
        // Reached only by falling out of the nested ifs. getResourceName maps the last recorded id
        // to its resource name, and would itself throw Resources.NotFoundException for an id these
        // resources do not know.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Fields are assigned by position. separator receives the RecyclerView argument, listView a
     * ConstraintLayout, bottomDivider the SearchView, and contentPanel and footerDivider the two
     * Groups. The first argument becomes rootLayout, which getRoot returns.
     */
    public ItemBinding(ConstraintLayout rootLayout, ImageView flagIcon, AppCompatButton actionButton, ImageView micIcon, ImageView speakerIcon, ImageView closeIcon, CircleImageView avatarImage, ConstraintLayout headerLayout, TextView titleText, RecyclerView separator, ImageView shareIcon, ConstraintLayout bodyLayout, CircleImageView thumbnailImage, ConstraintLayout listView, SearchView bottomDivider, TextView primaryText, TextView secondaryText, Group contentPanel, Group footerDivider) {
        this.rootLayout = rootLayout;
        this.flagIcon = flagIcon;
        this.actionButton = actionButton;
        this.micIcon = micIcon;
        this.speakerIcon = speakerIcon;
        this.closeIcon = closeIcon;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.separator = separator;
        this.shareIcon = shareIcon;
        this.bodyLayout = bodyLayout;
        this.thumbnailImage = thumbnailImage;
        this.listView = listView;
        this.bottomDivider = bottomDivider;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.contentPanel = contentPanel;
        this.footerDivider = footerDivider;
    }

    // ---- view binding entry points (added) ----

    public ConstraintLayout getRoot() {
        // For inflate and bind, rootLayout is the inflated or given root. For the first
        // constructor it is whatever rootLayout argument was passed.
        return rootLayout;
    }

    public static ItemBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so addView is never reached and the root
        // stays unattached.
        return inflate(inflater, null, false);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Delegates to the numeric-id inflate, which never attaches the root, then attaches it
        // here. parent must be non-null when attachToParent is true.
        ItemBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            // binding.rootLayout is the inflated root, so this attaches the same view that getRoot
            // returns.
            parent.addView(binding.rootLayout);
        }
        return binding;
    }

    /**
     * This is the named-id counterpart of the numeric chain, flattened into a labeled block where
     * break missingId jumps to the throw with id left at the failing lookup. rootView is cast to
     * ConstraintLayout when the binding is built. ViewBindings.findChildViewById searches only
     * below rootView.
     */
    public static ItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.back_arrow_btn;
            // Fields are filled by position. The view under back_arrow_btn is stored in flagIcon,
            // btnCross in micIcon, btnSearch in speakerIcon and imgFlag in closeIcon. Go by the
            // id, not the field name, when changing a lookup.
            ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
            if (flagIcon == null) {
                break missingId;
            }
            id = R.id.btnApplySelection;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.btnCross;
            ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
            if (micIcon == null) {
                break missingId;
            }
            id = R.id.btnDone;
            // This check only requires btnDone to be present and keeps nothing. The layout cannot
            // drop that view without bind throwing.
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.btnSearch;
            ImageView speakerIcon = ViewBindings.findChildViewById(rootView, id);
            if (speakerIcon == null) {
                break missingId;
            }
            id = R.id.download_icon_iv;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.fastScroller;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.imgFlag;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.inputFlag;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.inputLangHeader;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.ivStartTyping;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.languageName;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.langListLayout;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.languageRecyclerView;
            // Passed as the separator argument, so this RecyclerView is reachable only through the
            // View-typed separator field.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.langShareIcon;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }
            id = R.id.noLanguageFoundPlaceHolder;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }
            id = R.id.outputFlag;
            CircleImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }
            id = R.id.outputLangCard;
            // Stored in the listView field through its constructor position.
            ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }
            id = R.id.searchBar;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.selectedLayout;
            // selectedLayout and the checks on toolbar, tvAllLanguages, tvAvailableLangs,
            // tvOutput, tvSelectedLanguages and tvTwo below likewise demand the view but discard
            // it.
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.toolbar;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvAllLanguages;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvAvailableLangs;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvInput;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }
            id = R.id.tvOutput;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvOutputLang;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }
            id = R.id.tvSelectedLanguages;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvTwo;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.viewGroups;
            // viewGroups and viewGroupsSearch become contentPanel and footerDivider respectively.
            Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }
            id = R.id.viewGroupsSearch;
            Group footerGroup = ViewBindings.findChildViewById(rootView, id);
            if (footerGroup == null) {
                break missingId;
            }
            // No separate root field is set here. getRoot reads rootLayout, which this call fills
            // from rootView, so a binding from bind always has a non-null root.
            ItemBinding binding = new ItemBinding((ConstraintLayout) rootView, flagIcon, actionButton, micIcon, speakerIcon, closeIcon, avatarImage, headerLayout, titleText, recyclerView, shareIcon, bodyLayout, thumbnailImage, listLayout, searchView, primaryText, secondaryText, contentGroup, footerGroup);
            return binding;
        }
        // For example, if every child before searchBar is found but searchBar is absent, id is
        // R.id.searchBar and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
