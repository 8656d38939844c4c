package demo.pixlpark.mylibrary.network.repository.profile

import demo.pixlpark.mylibrary.network.api.profile.ProfileApi

object ProfileProvider {

    // Регистрация, логин, верификация, редактирование (самому себе), завершение сессии
    fun provideProfileRepository(service: ProfileApi): ProfileRepository {
        // Every call returns a new repository; no instance is cached or shared.
        return ProfileRepository(service)
    }
}
