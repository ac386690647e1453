/*
 * Serves several different layouts through one type. Each of five constructors fixes a variant
 * number from 0 to 4 and stores the same six view slots in its own argument order, so a slot such
 * as edtName may hold an image, a divider or an edit field depending on which constructor ran.
 * bind builds only variant 3. getRoot casts root by variant, and each group of accessors at the
 * bottom reads the slots under names suited to one variant.
 */
package app.binding3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.R;

public final class MultiStateBinding implements ViewBinding {
    // Which of the shared layouts this binding was created for
    public final int variant;
    public final ViewGroup root;
    /**
     * The slots are typed View or TextView so that every variant's views fit; accessors that
     * return narrower types cast, and they throw ClassCastException on a variant whose slot holds
     * another type.
     */
    public final View edtName;
    public final TextView typeFilter;
    public final View edtSpeak;
    public final View type2;
    public final View type3;
    public final View edtDlNumber;

    /**
     * Variant 3, the one bind creates: the arguments arrive in bind's lookup order, which is
     * image, text, image, image, text, RelativeLayout.
     */
    public MultiStateBinding(ViewGroup root, ImageView edtName, TextView typeFilter, ImageView edtSpeak, ImageView type2, TextView type3, RelativeLayout edtDlNumber) {
        this.variant = 3;
        this.root = root;
        this.edtName = edtName;
        this.typeFilter = typeFilter;
        this.edtSpeak = edtSpeak;
        this.type2 = type2;
        this.type3 = type3;
        this.edtDlNumber = edtDlNumber;
    }

    /**
     * Variant 0: the edit field is the fourth argument but lands in edtDlNumber, which getEditEnd
     * casts back to EditText.
     */
    public MultiStateBinding(FrameLayout root, View edtName, View edtSpeak, EditText edtDlNumber, TextView typeFilter, View type2, View type3) {
        this.variant = 0;
        this.root = root;
        this.edtName = edtName;
        this.edtSpeak = edtSpeak;
        this.edtDlNumber = edtDlNumber;
        this.typeFilter = typeFilter;
        this.type2 = type2;
        this.type3 = type3;
    }

    /**
     * Variant 4: the argument order differs again, starting with the edtSpeak and type2 images;
     * getArrowIcon, getRightIcon, getStartIcon and getStartTitle depend on these types.
     */
    public MultiStateBinding(RelativeLayout root, ImageView edtSpeak, ImageView type2, TextView typeFilter, ImageView type3, TextView edtDlNumber, View edtName) {
        this.variant = 4;
        this.root = root;
        this.edtSpeak = edtSpeak;
        this.type2 = type2;
        this.typeFilter = typeFilter;
        this.type3 = type3;
        this.edtDlNumber = edtDlNumber;
        this.edtName = edtName;
    }

    public MultiStateBinding(FrameLayout root, ImageView edtName, ImageView edtSpeak, LinearLayout type2, TextView typeFilter, TextView type3, TextView edtDlNumber) {
        this.variant = 1;
        this.root = root;
        this.edtName = edtName;
        this.edtSpeak = edtSpeak;
        this.type2 = type2;
        this.typeFilter = typeFilter;
        this.type3 = type3;
        this.edtDlNumber = edtDlNumber;
    }

    /**
     * Variant 2: three edit fields fill edtDlNumber, edtName and edtSpeak, and the two radio
     * buttons fill type2 and type3.
     */
    public MultiStateBinding(
        LinearLayout root,
        EditText edtDlNumber,
        EditText edtName,
        EditText edtSpeak,
        RadioButton type2,
        RadioButton type3,
        TextView typeFilter,
        TextView firstLabel,
        TextView secondLabel,
        TextView thirdLabel,
        TextView fourthLabel
    ) {
        this.variant = 2;
        this.root = root;
        this.edtDlNumber = edtDlNumber;
        this.edtName = edtName;
        this.edtSpeak = edtSpeak;
        this.type2 = type2;
        this.type3 = type3;
        this.typeFilter = typeFilter;
    }

    /**
     * Looks up six ids in order, nesting each check inside the last, so missingId always names the
     * first absent view; the root itself is not checked.
     */
    public static MultiStateBinding bind(ViewGroup root) {
        int missingId = R.id.id_multi_state_binding;
        ImageView firstImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
        if (firstImage != null) {
            missingId = R.id.id_multi_state_binding2;
            TextView firstText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (firstText != null) {
                missingId = R.id.id_multi_state_binding3;
                ImageView secondImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                if (secondImage != null) {
                    missingId = R.id.id_multi_state_binding4;
                    ImageView thirdImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                    if (thirdImage != null) {
                        missingId = R.id.id_multi_state_binding5;
                        TextView secondText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                        if (secondText != null) {
                            missingId = R.id.id_multi_state_binding6;
                            RelativeLayout layout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                            if (layout != null) {
                                // The argument order here matches the variant 3 constructor, so
                                // firstImage becomes edtName, firstText becomes typeFilter and the
                                // RelativeLayout becomes edtDlNumber; the getOpera accessors
                                // follow this same mapping.
                                return new MultiStateBinding(root, firstImage, firstText, secondImage, thirdImage, secondText, layout);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // The casts only check the run-time class expected for each variant; every case returns
        // the same root object, and a root not of the cast class throws ClassCastException.
        // Variant 3, which bind creates from any ViewGroup, is returned uncast.
        switch (variant) {
            case 0:
                return (FrameLayout) root;
            case 1:
                return (FrameLayout) root;
            case 2:
                return (LinearLayout) root;
            case 3:
                return root;
            default:
                return (RelativeLayout) root;
        }
    }

    // The names the map screens read the operation panel's views by (bind's order).
    public View getOperaImage() { return edtName; }
    public TextView getOperaText() { return typeFilter; }
    public View getOperaIcon() { return edtSpeak; }
    public View getOperaView() { return type2; }
    public View getOperaButton() { return type3; }
    public View getOperaPanel() { return edtDlNumber; }
    // The names MineItemView reads its row's views by (variant 4's order).
    public ImageView getArrowIcon() { return (ImageView) edtSpeak; }
    public ImageView getRightIcon() { return (ImageView) type2; }
    public TextView getEndTitle() { return typeFilter; }
    public ImageView getStartIcon() { return (ImageView) type3; }
    public TextView getStartTitle() { return (TextView) edtDlNumber; }
    public View getDivider() { return edtName; }
    public View getRlOpera() { return edtDlNumber; }
    public View getIvLegend() { return type2; }

    // The start/end edit row (StartEndEditText, variant 0) reads its views under these names:
    // typeFilter is the start text, edtDlNumber the end field, edtName/edtSpeak the normal
    // dividers and type2/type3 the dividers shown when the field sits lower.
    public TextView getTvStart() {
        // This is the same typeFilter slot that getEndTitle and getOperaText return; only the
        // names differ, not the object.
        return typeFilter;
    }

    public EditText getEditEnd() {
        // The cast succeeds only when the stored view is an EditText, as in variants 0 and 2;
        // bind's variant 3 stores a RelativeLayout here, and the cast would throw.
        return (EditText) edtDlNumber;
    }

    public View getNormalDivider() {
        return edtName;
    }

    public View getNormalDividerEnd() {
        return edtSpeak;
    }

    public View getDownDivider() {
        return type2;
    }

    public View getDownDividerEnd() {
        return type3;
    }

    // The names the many-car screens (CarsModeActivity, MultiVehicleFragment) read the panel by.
    public View getCloseImage() { return edtName; }
    /**
     * Several of these names return the same slot: edtName backs getCloseImage, getLeftIcon,
     * getViewH and getToolPanel, and edtDlNumber backs getActionPanel, getLayoutOpera and
     * getOperaLayout.
     */
    public View getTitleText() { return typeFilter; }
    public View getNaviImage() { return edtSpeak; }
    public View getDetailView() { return type2; }
    public View getMoreImage() { return type3; }
    public View getLeftIcon() { return edtName; }
    public View getActionIcon() { return edtSpeak; }
    public View getActionPanel() { return edtDlNumber; }
    public View getLegendIcon() { return type2; }
    public View getLayoutOpera() { return edtDlNumber; }
    public View getOperaLayout() { return edtDlNumber; }
    public View getViewH() { return edtName; }
    public View getToolPanel() { return edtName; }
}
