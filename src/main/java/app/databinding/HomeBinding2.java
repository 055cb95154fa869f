/*
 * Wraps the home_binding2 layout in a holder of typed child views. inflate builds the view tree
 * without attaching it, attaches it to the parent if asked, and passes the root to bind. bind
 * looks up eighteen children by id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names it. When all are present, bind passes them to the
 * second constructor and records the root for getRoot. The view fields are final and written only
 * by the constructors, while boundRoot is written only by bind.
 */
package app.databinding;

import com.torrovel.languagetranslate.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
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

public final class HomeBinding2 {
    public final ImageView closeIcon;
    public final ImageView micIcon;
    public final ImageView speakerIcon;
    /**
     * flagIcon and overlayView are typed Object because one constructor passes widgets into them
     * and another passes the nested AdCardBinding and YandexAdBinding objects. After bind they
     * hold an ImageView and a Group, and callers must cast them before use.
     */
    public final Object flagIcon;
    public final View divider;
    public final ImageView avatarImage;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    /**
     * progressBar, listView and searchView use wide types because the constructors pass different
     * classes into them. Through bind, progressBar holds a CircleImageView, listView a
     * RecyclerView and searchView a SearchView.
     */
    public final View progressBar;
    public final ViewGroup listView;
    public final ViewGroup searchView;
    public final ConstraintLayout footerLayout;
    public final AppCompatButton actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final Object overlayView;
    public final View groupView;

    /**
     * Fills every field from plain widget types. rootView is accepted but not kept, so a binding
     * built here returns null from getRoot.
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
     * This is the constructor bind calls. Its parameter order follows bind's lookup order, not the
     * order the fields are declared in. A new view must therefore go into the same position here,
     * in the assignments and in the call at the end of bind.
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
     * Takes nested binding objects for flagIcon and overlayView, and layout or ad containers for
     * several other slots. Like the other constructors, it leaves boundRoot unset.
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

    // ---- view binding entry points (added) ----
    private View boundRoot;

    /**
     * Returns the root that bind recorded. It is null for any instance made through a constructor
     * alone, because no constructor stores rootView.
     */
    public View getRoot() {
        return boundRoot;
    }

    /**
     * Inflates with no parent, so nothing is attached and no parent supplies LayoutParams for the
     * root's layout_ attributes.
     */
    public static HomeBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot set to false, LayoutInflater returns the layout root itself rather
        // than the parent, and bind needs that root. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.home_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's ConstraintLayout root, since it is cast to that type when the
     * binding is built. ViewBindings.findChildViewById searches below rootView, never rootView
     * itself, and returns null when no descendant carries the id.
     */
    public static HomeBinding2 bind(View rootView) {
        int id;
        // break missingId leaves the labeled block past the return and lands on the throw, with id
        // still holding the lookup that failed. For example, if closeIcon and actionButton are
        // found but micIcon is not, id is R.id.micIcon and the message names that resource.
        missingId: {
            id = R.id.closeIcon;
            // The generic result is cast on assignment to the typed local. A child that carries
            // this id but has another class therefore throws ClassCastException here, not the
            // missing-view exception.
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.actionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.micIcon;
            ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
            if (micIcon == null) {
                break missingId;
            }
            id = R.id.speakerIcon;
            ImageView speakerIcon = ViewBindings.findChildViewById(rootView, id);
            if (speakerIcon == null) {
                break missingId;
            }
            id = R.id.flagIcon;
            ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
            if (flagIcon == null) {
                break missingId;
            }
            id = R.id.avatarImage;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.rootLayout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.divider;
            ImageView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.progressBar;
            // The progressBar id is looked up as a CircleImageView, and that is what the
            // progressBar field ends up holding.
            CircleImageView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.bodyText;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.groupView;
            Group groupView = ViewBindings.findChildViewById(rootView, id);
            if (groupView == null) {
                break missingId;
            }
            id = R.id.overlayView;
            Group overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }
            HomeBinding2 binding = new HomeBinding2((ConstraintLayout) rootView, closeIcon, actionButton, micIcon, speakerIcon, flagIcon, avatarImage, rootLayout, subtitleText, listView, divider, contentLayout, progressBar, footerLayout, searchView, bodyText, titleText, groupView, overlayView);
            // No constructor stores rootView, so this assignment is what makes getRoot return the
            // root. It runs only once every required child has been found.
            binding.boundRoot = rootView;
            return binding;
        }
        // getResourceName turns the failed numeric id into its full resource name for the message.
        // For an id unknown to these resources it would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
