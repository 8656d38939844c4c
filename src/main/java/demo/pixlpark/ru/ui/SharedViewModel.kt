/*
 * Holds two LiveData values, order creation data and a sign-in/up sender. Each stays empty until a
 * caller sets it.
 */
package demo.pixlpark.ru.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import demo.pixlpark.mylibrary.models.profile.SignInUpSender
import demo.pixlpark.mylibrary.models.shipping.OrderCreationData

class SharedViewModel: ViewModel() {


    var shippingCommentData: MutableLiveData<OrderCreationData> = MutableLiveData()
    var signInUpSender: MutableLiveData<SignInUpSender> = MutableLiveData()
}
