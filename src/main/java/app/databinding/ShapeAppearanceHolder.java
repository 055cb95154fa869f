/*
 * Holds twelve Object slots and copies them into a new d7.j. The no-argument constructor fills the
 * four corner slots with new d7.i_2 instances, the four size slots with d7.a_2 built from 0.0f,
 * and the other four with d7.e_2 built from 0. toShapeAppearanceModel casts each slot and writes
 * it into fields a to l of a d7.j created with 0. The slots are public and may be replaced before
 * that call.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ShapeAppearanceHolder {
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomRightCorner;
    public Object bottomLeftCorner;
    public Object topLeftSize;
    public Object topRightSize;
    public Object bottomRightSize;
    public Object bottomLeftSize;
    public Object iconView;
    public Object extraOne;
    public Object extraTwo;
    public Object labelView;

    public ShapeAppearanceHolder(ConstraintLayout rootView, TextView labelView, ImageView iconView, View topLeftCorner, View topRightCorner, View bottomRightCorner, View bottomLeftCorner, ViewGroup topLeftSize, View topRightSize, View bottomRightSize, View bottomLeftSize, View extraOne, Object extraTwo) {
        this.labelView = labelView;
        this.iconView = iconView;
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomRightCorner = bottomRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
        this.topLeftSize = topLeftSize;
        this.topRightSize = topRightSize;
        this.bottomRightSize = bottomRightSize;
        this.bottomLeftSize = bottomLeftSize;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
    }

    public static void clearTreatments(Fd.b_2 cornerTreatment) {
        if (cornerTreatment instanceof d7.i_2) {
            d7.i_2 roundedCornerTreatment = (d7.i_2) cornerTreatment;
            roundedCornerTreatment.getClass();
        } else if (cornerTreatment instanceof d7.d_2) {
            d7.d_2 cutCornerTreatment = (d7.d_2) cornerTreatment;
            cutCornerTreatment.getClass();
        }
    }

    /**
     * The slot-to-field order is fixed. The four corners go to a to d, the four sizes to e to h,
     * and iconView, extraOne, extraTwo and labelView to i, j, k and l. A null slot passes its cast
     * and is copied as null; a slot holding any other type throws ClassCastException.
     */
    public d7.j toShapeAppearanceModel() {
        d7.j shapeAppearanceModel = new d7.j(0);
        shapeAppearanceModel.a = (Fd.b_2) this.topLeftCorner;
        shapeAppearanceModel.b = (Fd.b_2) this.topRightCorner;
        shapeAppearanceModel.c = (Fd.b_2) this.bottomRightCorner;
        shapeAppearanceModel.d = (Fd.b_2) this.bottomLeftCorner;
        shapeAppearanceModel.e = (d7.c_2) this.topLeftSize;
        shapeAppearanceModel.f = (d7.c_2) this.topRightSize;
        shapeAppearanceModel.g = (d7.c_2) this.bottomRightSize;
        shapeAppearanceModel.h = (d7.c_2) this.bottomLeftSize;
        shapeAppearanceModel.i = (d7.e_2) this.iconView;
        shapeAppearanceModel.j = (d7.e_2) this.extraOne;
        shapeAppearanceModel.k = (d7.e_2) this.extraTwo;
        shapeAppearanceModel.l = (d7.e_2) this.labelView;
        return shapeAppearanceModel;
    }

    /**
     * Gives each of the twelve slots its own new instance, so two holders made this way share no
     * slot objects.
     */
    public ShapeAppearanceHolder() {
        this.topLeftCorner = new d7.i_2();
        this.topRightCorner = new d7.i_2();
        this.bottomRightCorner = new d7.i_2();
        this.bottomLeftCorner = new d7.i_2();
        this.topLeftSize = new d7.a_2(0.0f);
        this.topRightSize = new d7.a_2(0.0f);
        this.bottomRightSize = new d7.a_2(0.0f);
        this.bottomLeftSize = new d7.a_2(0.0f);
        this.iconView = new d7.e_2(0);
        this.extraOne = new d7.e_2(0);
        this.extraTwo = new d7.e_2(0);
        this.labelView = new d7.e_2(0);
    }

    /**
     * Leaves every slot null. Calling toShapeAppearanceModel on such an instance copies twelve
     * nulls unless the public fields are set first.
     */
    public ShapeAppearanceHolder(int unused) {}
}
