/*
 * Inflates the oil fragment layout against an optional parent and attaches it only on request. It
 * then looks up ten child views and builds a FragmentOilBinding whose root must be a
 * NestedScrollView. Nine views are kept, and llContent is only checked to exist. Each lookup fails
 * fast with a NullPointerException naming the missing resource.
 */
package fee

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.custom.UnitEditText
import databinding.FragmentOilBinding

class OilFragmentBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentOilBinding> {

    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentOilBinding {
        // The parent is passed so the root's layout params are generated for that container, but
        // attachToRoot is false so the attach can happen below under the caller's flag.
        val root = p1.inflate(R.layout.fragment_oil, p2, false)
        if (p3) {
            // When p3 is true, p2 must be non-null, or the non-null assertion throws.
            p2!!.addView(root)
        }
        val id = R.id.remarkInput
        val remarkInput = root.findViewById<EditText>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )
        // Required by the layout but not kept in the binding
        val id2 = R.id.llContent
        root.findViewById<LinearLayout>(id2)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id2)
            )
        // typeRow, cardRow, otherRow and timeRow share one type, as do the four UnitEditText
        // inputs. Mixing up ids inside either group still compiles and only shows up at runtime.
        val id3 = R.id.typeRow
        val typeRow = root.findViewById<LeftRightTextView>(id3)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id3)
            )
        val id4 = R.id.cardRow
        val cardRow = root.findViewById<LeftRightTextView>(id4)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id4)
            )
        val id5 = R.id.otherRow
        val otherRow = root.findViewById<LeftRightTextView>(id5)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id5)
            )
        val id6 = R.id.timeRow
        val timeRow = root.findViewById<LeftRightTextView>(id6)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id6)
            )
        val id7 = R.id.photoList
        val photoList = root.findViewById<RecyclerView>(id7)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id7)
            )
        val id8 = R.id.unitPriceInput
        val unitPriceInput = root.findViewById<UnitEditText>(id8)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id8)
            )
        val id9 = R.id.plateInput
        val plateInput = root.findViewById<UnitEditText>(id9)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id9)
            )
        val id10 = R.id.litresInput
        val litresInput = root.findViewById<UnitEditText>(id10)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id10)
            )
        val id11 = R.id.amountInput
        val amountInput = root.findViewById<UnitEditText>(id11)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id11)
            )
        // Arguments are positional, so their order must match FragmentOilBinding's parameters.
        // Swapping two same-typed views would compile but bind the wrong widget.
        return FragmentOilBinding(
            root as NestedScrollView,
            remarkInput,
            typeRow,
            cardRow,
            otherRow,
            timeRow,
            photoList,
            unitPriceInput,
            plateInput,
            litresInput,
            amountInput
        )
    }
}
