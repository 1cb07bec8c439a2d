package g4

import app.datastore.repo.DataStoreRepo
import app.datastore.repo.DataStoreViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Koin modules ApplicationClass starts: view models, repositories and the network.
 */
object AppModules {
    val viewModels: Module = module {
        single { DataStoreViewModel(get()) }
    }

    val repositories: Module = module {
        single { DataStoreRepo(androidApplication()) }
    }

    val network: Module = module {
    }
}
