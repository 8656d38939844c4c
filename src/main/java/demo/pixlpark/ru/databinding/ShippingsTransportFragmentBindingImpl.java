/*
 * Fills the transport fragment's TextViews from LiveData held by a ShippingsViewModel. Each of six
 * LiveData fields owns one bit in mDirtyFlags, the view model owns 0x40, and 0x80 marks a full
 * invalidate. Change callbacks and setViewModel set bits, and a rebind follows. executeBindings
 * then snapshots and clears the bits and re-reads and re-registers only the LiveData whose own
 * bit, 0x40 or 0x80 is set. After that it pushes the values into the matching views. Every flag
 * update takes the instance lock.
 */
package demo.pixlpark.ru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import demo.pixlpark.ru.R;

public class ShippingsTransportFragmentBindingImpl extends ShippingsTransportFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions go to slots 9 to 13; slots 1 to 8 are the TextViews
        // with bound text, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transport_ll, 9);
        sViewsWithIds.put(R.id.country_ll, 10);
        sViewsWithIds.put(R.id.state_ll, 11);
        sViewsWithIds.put(R.id.city_ll, 12);
        sViewsWithIds.put(R.id.transport_shipping_rv, 13);
    }

    public ShippingsTransportFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots hold the root plus the 13 indexed views; the slot numbers drive the casts
        // in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ShippingsTransportFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per observed LiveData; the index given to
        // updateLiveDataRegistration must match the case in onFieldChange so the right bit is set.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.cityLabelTv.setTag(null);
        this.cityTv.setTag(null);
        this.constraintLayout3.setTag(null);
        this.countryLabelTv.setTag(null);
        this.countryTv.setTag(null);
        this.regionLabelTv.setTag(null);
        this.regionTv.setTag(null);
        this.transportCompanyTv.setTag(null);
        this.transportLabelTv.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask in executeBindings includes 0x80;
                // for example, 0xc1 is 0x80 | 0x40 | 0x01.
                mDirtyFlags = 0x80L;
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
        // Only id 3 is accepted; for any other id nothing is stored and false is returned. A value
        // of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 3 is the binding id of the viewModel variable
        if (3 == variableId) {
            setViewModel((demo.pixlpark.ru.ui.fragments.shippings.ShippingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable demo.pixlpark.ru.ui.fragments.shippings.ShippingsViewModel ViewModel) {
        // Assigns before flagging so a pass triggered by the rebind sees the new model; bit 0x40
        // makes every LiveData be read again and re-registered against it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding that property 3 changed, then schedules the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration. Indices 0 to 5 map to
        // company label, shipping address, city label, country label, selected company and state
        // label, which set bits 0x01 to 0x20 in that order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCompanyLabelLd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShippingAddress((androidx.lifecycle.MutableLiveData<demo.pixlpark.mylibrary.models.shipping.ShippingAddressResponse>) object, fieldId);
            case 2 :
                return onChangeViewModelCityLabelLd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCountryLabelLd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedTransportCompany((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelStateLabelLd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCompanyLabelLd(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCompanyLabelLd, int fieldId) {
        // fieldId 0 denotes a change of the observed object itself; returning true lets
        // ViewDataBinding schedule a rebind, and false leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x02 drives the city, country and region value TextViews, which are all read from the
     * one address object.
     */
    private boolean onChangeViewModelShippingAddress(androidx.lifecycle.MutableLiveData<demo.pixlpark.mylibrary.models.shipping.ShippingAddressResponse> ViewModelShippingAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCityLabelLd(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCityLabelLd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountryLabelLd(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountryLabelLd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTransportCompany(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSelectedTransportCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateLabelLd(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStateLabelLd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets a fresh bit for another pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String companyLabelLdGetValue = null;
        java.lang.String transportAddressRsSelectedCity = null;
        java.lang.String countryLabelLdGetValue = null;
        demo.pixlpark.mylibrary.models.shipping.ShippingAddressResponse transportAddressRs = null;
        java.lang.String transportAddressRsSelectedState = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountryLabelLd = null;
        java.lang.String transportAddressRsSelectedCountry = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSelectedTransportCompany = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCityLabelLd = null;
        java.lang.String cityLabelLdGetValue = null;
        java.lang.String selectedTransportCompanyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStateLabelLd = null;
        java.lang.String viewModelStateLabelLdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCompanyLabelLd = null;
        // Read once into a local so the whole pass works with a single model.
        demo.pixlpark.ru.ui.fragments.shippings.ShippingsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<demo.pixlpark.mylibrary.models.shipping.ShippingAddressResponse> viewModelShippingAddress = null;

        // 0xff spans all eight bits in use, so any pending change enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own bit plus 0x40 and 0x80. Example: if only the state
            // label changed, dirtyFlags is 0x20; 0x20 & 0xc1 is 0, so this block is skipped, while
            // 0x20 & 0xe0 is 0x20, so only the state label is read.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.companyLabelLd
                        viewModelCompanyLabelLd = viewModel.getCompanyLabelLd();
                    }
                    // Called even when the LiveData is null, so the observer on an old LiveData is
                    // dropped when the model is cleared or replaced.
                    updateLiveDataRegistration(0, viewModelCompanyLabelLd);


                    if (viewModelCompanyLabelLd != null) {
                        // read viewModel.companyLabelLd.getValue()
                        companyLabelLdGetValue = viewModelCompanyLabelLd.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shippingAddress
                        viewModelShippingAddress = viewModel.getShippingAddress();
                    }
                    updateLiveDataRegistration(1, viewModelShippingAddress);


                    if (viewModelShippingAddress != null) {
                        // read viewModel.shippingAddress.getValue()
                        transportAddressRs = viewModelShippingAddress.getValue();
                    }


                    // A null address leaves all three strings null, and the three value TextViews
                    // below are then set to null text.
                    if (transportAddressRs != null) {
                        // read viewModel.shippingAddress.getValue().selectedCity
                        transportAddressRsSelectedCity = transportAddressRs.getSelectedCity();
                        // read viewModel.shippingAddress.getValue().selectedState
                        transportAddressRsSelectedState = transportAddressRs.getSelectedState();
                        // read viewModel.shippingAddress.getValue().selectedCountry
                        transportAddressRsSelectedCountry = transportAddressRs.getSelectedCountry();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cityLabelLd
                        viewModelCityLabelLd = viewModel.getCityLabelLd();
                    }
                    updateLiveDataRegistration(2, viewModelCityLabelLd);


                    if (viewModelCityLabelLd != null) {
                        // read viewModel.cityLabelLd.getValue()
                        cityLabelLdGetValue = viewModelCityLabelLd.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countryLabelLd
                        viewModelCountryLabelLd = viewModel.getCountryLabelLd();
                    }
                    updateLiveDataRegistration(3, viewModelCountryLabelLd);


                    if (viewModelCountryLabelLd != null) {
                        // read viewModel.countryLabelLd.getValue()
                        countryLabelLdGetValue = viewModelCountryLabelLd.getValue();
                    }
            }
            // 0xd0 adds the selected-company bit 0x10; its value later goes to transportCompanyTv.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedTransportCompany
                        viewModelSelectedTransportCompany = viewModel.getSelectedTransportCompany();
                    }
                    updateLiveDataRegistration(4, viewModelSelectedTransportCompany);


                    if (viewModelSelectedTransportCompany != null) {
                        // read viewModel.selectedTransportCompany.getValue()
                        selectedTransportCompanyGetValue = viewModelSelectedTransportCompany.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stateLabelLd
                        viewModelStateLabelLd = viewModel.getStateLabelLd();
                    }
                    updateLiveDataRegistration(5, viewModelStateLabelLd);


                    if (viewModelStateLabelLd != null) {
                        // read viewModel.stateLabelLd.getValue()
                        viewModelStateLabelLdGetValue = viewModelStateLabelLd.getValue();
                    }
            }
        }
        // Views are written only after all reads and use the same masks, so each TextView is
        // touched only when its source changed. TextViewBindingAdapter.setText also skips text
        // that is unchanged.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityLabelTv, cityLabelLdGetValue);
        }
        // One address change updates all three value views; regionTv shows the selected state.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityTv, transportAddressRsSelectedCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryTv, transportAddressRsSelectedCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionTv, transportAddressRsSelectedState);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryLabelTv, countryLabelLdGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionLabelTv, viewModelStateLabelLdGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transportCompanyTv, selectedTransportCompanyGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transportLabelTv, companyLabelLdGetValue);
        }
    }
    /**
     * Overwritten to 0x80 by invalidateAll in the constructor, since field initializers run before
     * the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
