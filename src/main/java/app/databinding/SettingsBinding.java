package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.exitdialog.ExitBinding;
import app.floating.handlers.CheckBoxDialogBinding;

/**
 * Holds the views of one screen, including nested bindings for the toolbar, ad slots, eight
 * example rows, a section and a selector. Nested bindings are stored as given and not inflated
 * here.
 */
public final class SettingsBinding {
    public final ConstraintLayout rootLayout;
    /**
     * A nested binding, not a View; reach its views through its own fields.
     */
    public final CheckBoxDialogBinding toolbar;
    public final ImageView micIcon;
    public final ImageView speakerIcon;
    public final TextView statusText;
    public final EditText queryField;
    public final Group placeholderGroup;
    public final ExitBinding adView;
    public final CircularProgressIndicator progressIndicator;
    public final ImageView closeIcon;
    public final NativeAdView adBanner;
    /**
     * The eight example rows are separate fields in a fixed order. Adding a row means adding a
     * field and a constructor parameter in the matching position.
     */
    public final ExampleRowBinding firstCard;
    public final ExampleRowBinding secondCard;
    public final ExampleRowBinding thirdCard;
    public final ExampleRowBinding fourthCard;
    public final ExampleRowBinding fifthCard;
    public final ExampleRowBinding sixthCard;
    public final ExampleRowBinding seventhCard;
    public final ExampleRowBinding eighthCard;
    public final ImageView swapIcon;
    public final ImageView shareIcon;
    public final TextView wordCountText;
    public final TextView charCountText;
    public final ConstraintLayout footerLayout;
    public final Group resultGroup;
    public final SectionBinding historyList;
    public final ImageView backIcon;
    public final Group emptyGroup;
    public final View separator;
    public final TextView errorText;
    public final ScrollView scrollView;
    public final View bottomDivider;
    public final YandexAdBinding languageSelector;

    /**
     * Unlike the other bindings here, this constructor keeps rootView, as rootLayout. All
     * parameters are positional and many share a type, so reordering two ImageViews or
     * ExampleRowBindings compiles but swaps them.
     */
    public SettingsBinding(ConstraintLayout rootView, CheckBoxDialogBinding toolbar, ImageView micIcon, ImageView speakerIcon, TextView statusText, EditText queryField, Group placeholderGroup, ExitBinding adView, CircularProgressIndicator progressIndicator, ImageView closeIcon, NativeAdView adBanner, ExampleRowBinding firstCard, ExampleRowBinding secondCard, ExampleRowBinding thirdCard, ExampleRowBinding fourthCard, ExampleRowBinding fifthCard, ExampleRowBinding sixthCard, ExampleRowBinding seventhCard, ExampleRowBinding eighthCard, ImageView swapIcon, ImageView shareIcon, TextView wordCountText, TextView charCountText, ConstraintLayout footerLayout, Group resultGroup, SectionBinding historyList, ImageView backIcon, Group emptyGroup, View separator, TextView errorText, ScrollView scrollView, View bottomDivider, YandexAdBinding languageSelector) {

        this.rootLayout = rootView;
        this.toolbar = toolbar;
        this.micIcon = micIcon;
        this.speakerIcon = speakerIcon;
        this.statusText = statusText;
        this.queryField = queryField;
        this.placeholderGroup = placeholderGroup;
        this.adView = adView;
        this.progressIndicator = progressIndicator;
        this.closeIcon = closeIcon;
        this.adBanner = adBanner;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;
        this.sixthCard = sixthCard;
        this.seventhCard = seventhCard;
        this.eighthCard = eighthCard;
        this.swapIcon = swapIcon;
        this.shareIcon = shareIcon;
        this.wordCountText = wordCountText;
        this.charCountText = charCountText;
        this.footerLayout = footerLayout;
        this.resultGroup = resultGroup;
        this.historyList = historyList;
        this.backIcon = backIcon;
        this.emptyGroup = emptyGroup;
        this.separator = separator;
        this.errorText = errorText;
        this.scrollView = scrollView;
        this.bottomDivider = bottomDivider;
        this.languageSelector = languageSelector;
    }

}
