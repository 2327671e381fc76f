/*
 * Concrete binding for history_list_row that fills a row's texts, colours and background from a
 * HistoryViewModel. setHistoryViewModel registers the model as observed field 0, sets dirty bit
 * 0x1 and requests a rebind. A whole-object change notification from the model sets the same bit
 * through onFieldChange. executeBindings reads the date, plus the prices and descriptions at
 * indexes 0, 1 and 2 for the RON95, RON97 and diesel views. It picks each description's colour
 * from getDescType and the background from getIsPositionEven, then writes everything. Bit 0x2
 * forces a full pass through invalidateAll.
 */
package com.zallalio.myfuelprice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallalio.myfuelprice.R;
import com.zallalio.myfuelprice.mvvm.viewmodel.HistoryViewModel;

public class HistoryListRowBindingImpl extends HistoryListRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only content_layout needs an id lookup, at slot 8; the other eight views sit in slots 0
        // to 7 and are found through the tags the layout gives bound views.
        sViewsWithIds.put(R.id.content_layout, 8);
    }

    public HistoryListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in slot 0, seven bound text views and the content layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HistoryListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the view model; argument order follows the
        // parent constructor, so bindings[7] becomes dieselDesc and bindings[6] becomes
        // dieselPrice.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags on the eight bound views; contentLayout is left alone because it
        // was found by id.
        this.date.setTag(null);
        this.dieselDesc.setTag(null);
        this.dieselPrice.setTag(null);
        this.historyLayout.setTag(null);
        this.ron95Desc.setTag(null);
        this.ron95Price.setTag(null);
        this.ron97Desc.setTag(null);
        this.ron97Price.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit, yet 0x2 alone still passes the 0x3
                // mask in executeBindings, so the full pass runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id, such as 3 for dataModel in the fragment binding, returns false and leaves
        // this binding unchanged.
        boolean variableSet = true;
        // 1 is the variable id of historyViewModel
        if (1 == variableId) {
            setHistoryViewModel((HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoryViewModel(@Nullable HistoryViewModel HistoryViewModel) {
        // Drops the listener on any previous model and listens to the new one as local field 0, so
        // its later changes reach onFieldChange; a null argument only removes the old listener.
        updateRegistration(0, HistoryViewModel);
        this.mHistoryViewModel = HistoryViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; executeBindings treats it like 0x2 through its
            // 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property id 1, historyViewModel, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and causes no rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeHistoryViewModel((HistoryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks the library to rebind. A change reported for one named property (fieldId
     * not 0) returns false and leaves the row as it is.
     */
    private boolean onChangeHistoryViewModel(HistoryViewModel HistoryViewModel, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a model set during this pass schedules
            // its own next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String historyViewModelDateJavaLangStringYyyy = null;
        java.lang.String historyViewModelDieselDescJavaLangObjectNullDieselDesc = null;
        java.lang.String historyViewModelRon97PriceJavaLangObjectNullRon97Price = null;
        java.lang.String historyViewModelRon97DescJavaLangObjectNullRon97Desc = null;
        java.lang.String historyViewModelDieselPriceJavaLangObjectNullDieselPrice = null;
        java.lang.String historyViewModelRon95DescJavaLangObjectNullRon95Desc = null;
        java.lang.String historyViewModelRon95PriceJavaLangObjectNullRon95Price = null;
        boolean historyViewModelRon97DescType = false;
        boolean historyViewModelDieselDescType = false;
        boolean historyViewModelRon95DescType = false;
        boolean historyViewModelIsPositionEven = false;
        int dieselDescTextColor = 0;
        int ron97DescTextColor = 0;
        int ron95DescTextColor = 0;
        int historyLayout_getColorFromResourceHistoryLayoutColorListBgColorCommonBg = 0;
        // Read once into a local so one pass uses a single model even if the setter runs
        // meanwhile.
        HistoryViewModel historyViewModel = mHistoryViewModel;

        // 0x3 covers both the model bit 0x1 and the full-refresh bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every string stays null and every flag false. Texts are cleared,
            // each description gets colorPriceIncrease and the background gets common_bg.
            if (historyViewModel != null) {
                // read historyViewModel.date
                historyViewModelDateJavaLangStringYyyy = historyViewModel.getDate();
                // read historyViewModel.getFuelDesc(2)
                historyViewModelDieselDescJavaLangObjectNullDieselDesc = historyViewModel.getFuelDesc(2);
                // read historyViewModel.getDescType(1)
                historyViewModelRon97DescType = historyViewModel.getDescType(1);
                // read historyViewModel.getFuelDesc(1)
                historyViewModelRon97DescJavaLangObjectNullRon97Desc = historyViewModel.getFuelDesc(1);
                // read historyViewModel.getFuelPrice(2)
                historyViewModelDieselPriceJavaLangObjectNullDieselPrice = historyViewModel.getFuelPrice(2);
                // read historyViewModel.getDescType(2)
                historyViewModelDieselDescType = historyViewModel.getDescType(2);
                // read historyViewModel.getFuelDesc(0)
                historyViewModelRon95DescJavaLangObjectNullRon95Desc = historyViewModel.getFuelDesc(0);
                // read historyViewModel.getDescType(0)
                historyViewModelRon95DescType = historyViewModel.getDescType(0);
                // read historyViewModel.getFuelPrice(0)
                historyViewModelRon95PriceJavaLangObjectNullRon95Price = historyViewModel.getFuelPrice(0);
                // read historyViewModel.getFuelPrice(1)
                historyViewModelRon97PriceJavaLangObjectNullRon97Price = historyViewModel.getFuelPrice(1);
                // read historyViewModel.isPositionEven
                historyViewModelIsPositionEven = historyViewModel.getIsPositionEven();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                // Bits 0x4 to 0x200 record which branch each colour takes: 0x8 or 0x4 for RON97,
                // 0x80 or 0x40 for diesel, 0x200 or 0x100 for RON95, and 0x20 or 0x10 for row
                // parity.
                if (historyViewModelRon97DescType) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (historyViewModelDieselDescType) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (historyViewModelRon95DescType) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (historyViewModelIsPositionEven) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // getDescType true gives colorPriceDecrease and false gives colorPriceIncrease;
                // for example getDescType(2) true makes the diesel description use
                // colorPriceDecrease.
                if (historyViewModelDieselDescType) {
                    dieselDescTextColor = getColorFromResource(dieselDesc, R.color.colorPriceDecrease);
                }
                else {
                    dieselDescTextColor = getColorFromResource(dieselDesc, R.color.colorPriceIncrease);
                }
                if (historyViewModelRon97DescType) {
                    ron97DescTextColor = getColorFromResource(ron97Desc, R.color.colorPriceDecrease);
                }
                else {
                    ron97DescTextColor = getColorFromResource(ron97Desc, R.color.colorPriceIncrease);
                }
                if (historyViewModelRon95DescType) {
                    ron95DescTextColor = getColorFromResource(ron95Desc, R.color.colorPriceDecrease);
                }
                else {
                    ron95DescTextColor = getColorFromResource(ron95Desc, R.color.colorPriceIncrease);
                }
                // getIsPositionEven true gives colorListBg, false gives common_bg.
                if (historyViewModelIsPositionEven) {
                    historyLayout_getColorFromResourceHistoryLayoutColorListBgColorCommonBg = getColorFromResource(historyLayout, R.color.colorListBg);
                }
                else {
                    historyLayout_getColorFromResourceHistoryLayoutColorListBgColorCommonBg = getColorFromResource(historyLayout, R.color.common_bg);
                }
        }
        // Every bound view is written on each pass that sees bit 0x1 or 0x2; there is no per-field
        // dirty check.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, historyViewModelDateJavaLangStringYyyy);
            this.dieselDesc.setTextColor(dieselDescTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dieselDesc, historyViewModelDieselDescJavaLangObjectNullDieselDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dieselPrice, historyViewModelDieselPriceJavaLangObjectNullDieselPrice);
            // The colour int is turned into a drawable before being set as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.historyLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(historyLayout_getColorFromResourceHistoryLayoutColorListBgColorCommonBg));
            this.ron95Desc.setTextColor(ron95DescTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ron95Desc, historyViewModelRon95DescJavaLangObjectNullRon95Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ron95Price, historyViewModelRon95PriceJavaLangObjectNullRon95Price);
            this.ron97Desc.setTextColor(ron97DescTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ron97Desc, historyViewModelRon97DescJavaLangObjectNullRon97Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ron97Price, historyViewModelRon97PriceJavaLangObjectNullRon97Price);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass; it is
     * accessed only inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
