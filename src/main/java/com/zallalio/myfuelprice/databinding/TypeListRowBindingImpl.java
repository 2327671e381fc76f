/*
 * Keeps a fuel card's four text and image views in step with its TypeViewModel. setTypeViewModel
 * or invalidateAll sets a dirty bit and asks for a rebind. executeBindings later takes and clears
 * the bits under the lock; if either bit is set, it reads the model's image, name, price and
 * description and writes all four views. The model is also watched as local field 0, so a
 * whole-object change notice from it marks the card dirty too.
 */
package com.zallalio.myfuelprice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallalio.myfuelprice.mvvm.viewmodel.TypeViewModel;

/**
 * Concrete card binding. It writes the image, type name, price and change from TypeViewModel.
 */
public class TypeListRowBindingImpl extends TypeListRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is tagged: slot 0 is the root cardView, slots 1 to 4 its bound views.
        sViewsWithIds = null;
    }

    public TypeListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four tagged views; the constructor below reads the same slots, so
        // the description is slot 4, the image 1, the name 2 and the price 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TypeListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags once mapping has used them, before setRootTag marks the root
        // with this binding.
        this.cardView.setTag(null);
        this.typeDesc.setTag(null);
        this.typeImg.setTag(null);
        this.typeName.setTag(null);
        this.typePrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for invalidateAll and bit 0x1 for a new or changed view model;
                // executeBindings reacts to either.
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
        boolean variableSet = true;
        // 2 is the variable id of typeViewModel
        if (2 == variableId) {
            setTypeViewModel((TypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTypeViewModel(@Nullable TypeViewModel TypeViewModel) {
        // Moves the watch in local field 0 from the previous model to this one, so change notices
        // come from the model now shown.
        updateRegistration(0, TypeViewModel);
        this.mTypeViewModel = TypeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is typeViewModel's id in BR_NAMES, which tells this binding's own listeners that the
        // property changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeTypeViewModel((TypeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTypeViewModel(TypeViewModel TypeViewModel, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the library schedule a rebind; notices about a single property
            // fall through to false and leave the card as it is.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String typeViewModelTypeImg = null;
        java.lang.String typeViewModelTypeName = null;
        java.lang.String typeViewModelPrice = null;
        java.lang.String typeViewModelDesc = null;
        TypeViewModel typeViewModel = mTypeViewModel;

        // Both bits lead to the same full rewrite; with a null model every value stays null, so
        // the three texts are set to null and the image adapter gets a null name.
        if ((dirtyFlags & 0x3L) != 0) {
            if (typeViewModel != null) {
                // read typeViewModel.typeImg
                typeViewModelTypeImg = typeViewModel.getTypeImg();
                // read typeViewModel.typeName
                typeViewModelTypeName = typeViewModel.getTypeName();
                // read typeViewModel.price
                typeViewModelPrice = typeViewModel.getPrice();
                // read typeViewModel.desc
                typeViewModelDesc = typeViewModel.getDesc();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeDesc, typeViewModelDesc);
            com.zallalio.myfuelprice.mvvm.viewmodel.TypeViewModel.setImageDrawable(this.typeImg, typeViewModelTypeImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeName, typeViewModelTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typePrice, typeViewModelPrice);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
