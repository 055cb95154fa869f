package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of three different layouts. Fields are typed as broadly as the widest view any
 * constructor stores, so callers must cast to the concrete type that the chosen constructor put
 * there.
 */
public final class HomeBinding2 {
    public final ImageView closeIcon;
    public final ImageView micIcon;
    public final ImageView speakerIcon;
    /**
     * Holds an ImageView or an AdCardBinding, depending on the constructor used.
     */
    public final Object flagIcon;
    public final View divider;
    public final ImageView avatarImage;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final View progressBar;
    public final ViewGroup listView;
    public final ViewGroup searchView;
    public final ConstraintLayout footerLayout;
    public final AppCompatButton actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;
    /**
     * Holds a View, a Group or a YandexAdBinding, depending on the constructor used.
     */
    public final Object overlayView;
    public final View groupView;

    /**
     * Parameters are positional and several share a type, so swapping two ImageViews or TextViews
     * compiles but binds the wrong view. rootView is accepted but not stored.
     */
    public HomeBinding2(ConstraintLayout rootView, ImageView closeIcon, ImageView micIcon, ImageView speakerIcon, ImageView flagIcon, ImageView divider, ImageView avatarImage, ConstraintLayout rootLayout, ConstraintLayout contentLayout, ProgressBar progressBar, RecyclerView listView, SearchView searchView, ConstraintLayout footerLayout, AppCompatButton actionButton, AppCompatButton titleText, TextView subtitleText, TextView bodyText, View overlayView, Group groupView) {
        this.closeIcon = closeIcon;
        this.micIcon = micIcon;
        this.speakerIcon = speakerIcon;
        this.flagIcon = flagIcon;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.listView = listView;
        this.searchView = searchView;
        this.footerLayout = footerLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.overlayView = overlayView;
        this.groupView = groupView;
    }

    /**
     * Same fields as the first constructor but in a different parameter order. Here progressBar
     * and avatarImage both receive CircleImageViews, and overlayView receives a Group.
     */
    public HomeBinding2(ConstraintLayout rootView, ImageView closeIcon, AppCompatButton actionButton, ImageView micIcon, ImageView speakerIcon, ImageView flagIcon, CircleImageView avatarImage, ConstraintLayout rootLayout, TextView subtitleText, RecyclerView listView, ImageView divider, ConstraintLayout contentLayout, CircleImageView progressBar, ConstraintLayout footerLayout, SearchView searchView, TextView bodyText, TextView titleText, Group groupView, Group overlayView) {
        this.closeIcon = closeIcon;
        this.actionButton = actionButton;
        this.micIcon = micIcon;
        this.speakerIcon = speakerIcon;
        this.flagIcon = flagIcon;
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.listView = listView;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
        this.searchView = searchView;
        this.bodyText = bodyText;
        this.titleText = titleText;
        this.groupView = groupView;
        this.overlayView = overlayView;
    }

    /**
     * This layout stores an ad binding in flagIcon and overlayView, and a NativeAdView in
     * listView. Code reading these fields must not assume the widget types suggested by their
     * names.
     */
    public HomeBinding2(ConstraintLayout rootView, ConstraintLayout rootLayout, ImageView closeIcon, AppCompatButton actionButton, TextView subtitleText, ImageView micIcon, ImageView speakerIcon, AdCardBinding flagIcon, ConstraintLayout contentLayout, ConstraintLayout footerLayout, ConstraintLayout divider, CircleImageView avatarImage, CircleImageView progressBar, NativeAdView listView, ConstraintLayout searchView, ConstraintLayout groupView, TextView bodyText, TextView titleText, YandexAdBinding overlayView) {
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.micIcon = micIcon;
        this.speakerIcon = speakerIcon;
        this.flagIcon = flagIcon;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.progressBar = progressBar;
        this.listView = listView;
        this.searchView = searchView;
        this.groupView = groupView;
        this.bodyText = bodyText;
        this.titleText = titleText;
        this.overlayView = overlayView;
    }
}
