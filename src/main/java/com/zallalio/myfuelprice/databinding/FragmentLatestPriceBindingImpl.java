/*
 * Concrete binding for fragment_latest_price. A static table gives each of 19 view ids a slot from
 * 1 to 19, and mapBindings fills a 20-slot array by walking the inflated tree, with slot 0 holding
 * the root CoordinatorLayout. The private constructor then hands the slots to the parent's fields.
 * The dataModel variable is kept, but no view is written from it: setDataModel only stores the
 * reference and executeBindings just consumes the dirty flags.
 */
package com.zallalio.myfuelprice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallalio.myfuelprice.R;
import com.zallalio.myfuelprice.mvvm.model.response.DataModel;

public class FragmentLatestPriceBindingImpl extends FragmentLatestPriceBinding  {

    /**
     * Null: no included layouts are mapped for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers are array positions that the private constructor reads back; for example
     * diesel_desc maps to 17, and bindings[17] is passed as the parent's dieselDesc argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.week_range_layout, 2);
        sViewsWithIds.put(R.id.week_range, 3);
        sViewsWithIds.put(R.id.instruction_txt, 4);
        sViewsWithIds.put(R.id.type_layout, 5);
        sViewsWithIds.put(R.id.ron95_layout, 6);
        sViewsWithIds.put(R.id.ron95_rm_litre, 7);
        sViewsWithIds.put(R.id.ron95_price, 8);
        sViewsWithIds.put(R.id.ron95_desc, 9);
        sViewsWithIds.put(R.id.ron97_layout, 10);
        sViewsWithIds.put(R.id.ron97_rm_litre, 11);
        sViewsWithIds.put(R.id.ron97_price, 12);
        sViewsWithIds.put(R.id.ron97_desc, 13);
        sViewsWithIds.put(R.id.diesel_layout, 14);
        sViewsWithIds.put(R.id.diesel_rm_litre, 15);
        sViewsWithIds.put(R.id.diesel_price, 16);
        sViewsWithIds.put(R.id.diesel_desc, 17);
        sViewsWithIds.put(R.id.loading_view, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
    }
    /**
     * Root view from slot 0, held privately rather than as a public field.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public FragmentLatestPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots are the 19 id-mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentLatestPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. A local field
        // count of 0 means no observable is ever registered, which matches onFieldChange below.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag the root carried from the layout; setRootTag then attaches this binding
        // to the root so the library can find it again from the view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits with 0x2, the full-refresh flag.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including the all-ones start value before the first
        // pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller learns the variable is not on this layout; id 1,
        // historyViewModel in the row binding, gives false here.
        boolean variableSet = true;
        // 3 is the variable id of dataModel
        if (3 == variableId) {
            // A non-null object that is not a DataModel makes this cast throw ClassCastException.
            setDataModel((DataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(@Nullable DataModel DataModel) {
        // Stores the model only; no dirty bit, change notification or rebind follows, unlike the
        // row binding's setter.
        this.mDataModel = DataModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with a local field count of 0, so no field change can need a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the same lock as the writers, so a flag set during the
        // pass waits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set and is read or written only inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
