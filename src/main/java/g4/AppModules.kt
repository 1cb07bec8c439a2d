/*
 * Declares three Koin modules whose definitions resolve one another by type through get(), so a
 * get() fails unless the module supplying that type is loaded too. network builds the ApiService,
 * repositories builds the Room database, its DAO and the repositories, and viewModels builds the
 * view models.
 */
package g4

import androidx.core.content.ContextCompat
import androidx.room.Room
import api.ApiService
import app.datastore.repo.DataStoreRepo
import app.datastore.repo.DataStoreViewModel
import app.devicedata.AllDevicesViewModel
import app.devicedata.DeviceInfoViewModel
import app.deviceinfo.repo.DeviceInfoRepo
import app.viewmodel.DeviceSettingsViewModel
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.data.localdata.database.PhonesDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import phones.data.PhoneRepository
import phones.data.PhoneViewModel
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's Koin modules. PhoneViewModel, DeviceSettingsViewModel and DeviceInfoViewModel are
 * single: screens share their state through inject().
 */
object AppModules {
    val viewModels: Module = module {
        single { PhoneViewModel(get()) }
        single { DeviceSettingsViewModel(androidApplication(), get()) }
        // Unlike its neighbours, AllDevicesViewModel is scoped to each owner that asks for it, so
        // its state is not shared.
        viewModel { AllDevicesViewModel(get()) }
        // DataStoreViewModel is single as well, with one instance for the whole app.
        single { DataStoreViewModel(get()) }
        single { DeviceInfoViewModel(get()) }
    }

    val repositories: Module = module {
        // Retrofit's callbacks save to the cache on the main thread.
        single { Room.databaseBuilder(androidContext(), PhonesDatabase::class.java, "phones_database").allowMainThreadQueries().build() }
        // The DAO comes from the one shared database, so every user of it sees the same tables.
        single { get<PhonesDatabase>().phoneDao() }
        single { PhoneRepository(get(), get()) }
        // Given the application rather than an activity, so these long-lived singletons keep no
        // screen alive.
        single { DataStoreRepo(androidApplication()) }
        single { DeviceInfoRepo(androidApplication()) }
    }

    val network: Module = module {
        // Declared single, so one Retrofit client serves the app; a base_url that has a path must
        // end in a slash, or baseUrl throws when the service is first requested.
        single<ApiService> {
            // Callbacks run on the main thread, as Retrofit does on a device.
            Retrofit.Builder().baseUrl(androidContext().getString(R.string.base_url))
                .callbackExecutor(ContextCompat.getMainExecutor(androidContext()))
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        }
    }
}
