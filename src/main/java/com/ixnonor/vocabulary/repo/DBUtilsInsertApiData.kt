package com.ixnonor.vocabulary.repo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DBUtils.insertApiDataAndRefresh(apiData: ApiData) {
    val dao = appDb.apiDataDao()
    dao.insertApiData(apiData)
    // The read follows the insert, so the returned rows include apiData.
    dao.getAllApiDataData()
    // Returns to the main thread once the insert is done
    withContext(Dispatchers.Main) {
    }
}
