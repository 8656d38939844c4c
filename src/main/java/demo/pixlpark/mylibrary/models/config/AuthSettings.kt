package demo.pixlpark.mylibrary.models.config

data class AuthSettings(
    var defaultSignIn: String? = PHONE_SIGN_IN,
    //Требуется ли в регистрации электронная почта? (В формах регистрации ее может скрыть)
    var isEmailRequired: Boolean = false,
    //Требуется ли в регистрации фамилия пользователя? (В формах регистрации ее может скрыть)
    var isLastNameRequired: Boolean = true){

    /**
     * Allowed values for defaultSignIn; a new AuthSettings starts with PHONE_SIGN_IN, and the
     * value may be null.
     */
    companion object{
        const val PHONE_SIGN_IN = "phone"
        const val EMAIL_SIGN_IN = "email"
    }

    fun emailRequired() = isEmailRequired

    fun lastNameRequired() = isLastNameRequired
}
