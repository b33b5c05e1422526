/*
 * Defines the app's single Room database: word, category, favourite and cached-answer tables, a
 * DAO for each, and one DAO for favourites joined to their words. Every DAO method except
 * insertVCategory blocks, and Room rejects such calls on the main thread unless the builder allows
 * it; the builder in Vocabulary does not.
 */
package com.ixnonor.vocabulary.repo

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Delete
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Transaction
import com.ixnonor.vocabulary.models.FavWord
import com.ixnonor.vocabulary.models.VCategory
import com.ixnonor.vocabulary.models.VFavs
import com.ixnonor.vocabulary.models.VWord

/** A stored API answer, kept under its key. */
@Entity
data class ApiData(@PrimaryKey var key: String, var data: String)

class DBUtils(val appDb: AppDatabase)

@Dao
interface VWordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVWord(vWord: VWord)

    @Query("SELECT * FROM VWord")
    fun getAllVWordData(): List<VWord>

    @Query("SELECT * FROM VWord WHERE category = :category")
    fun getAllVWordDataByCategory(category: String): List<VWord>
}

@Dao
interface VCategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVCategory(vCategory: VCategory)

    /**
     * rowid gives insertion order; REPLACE deletes and reinserts an existing category, moving it
     * to the end.
     */
    @Query("SELECT * FROM VCategory ORDER BY rowid")
    fun getAllVCategoryData(): List<VCategory>
}

@Dao
interface VFavsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVFavs(vFavs: VFavs)

    @Delete
    fun deleteVFavs(vFavs: VFavs)

    /**
     * word is the primary key, so the list holds one element for a favourite and none otherwise.
     */
    @Query("SELECT * FROM VFavs WHERE word = :word")
    fun getVFavsByWord(word: String): List<VFavs>
}

@Dao
interface FavWordDao {
    @Transaction
    @Query("SELECT * FROM VFavs")
    fun getJoinedFavs(): List<FavWord>
}

@Dao
interface ApiDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertApiData(apiData: ApiData)

    @Query("SELECT * FROM ApiData")
    fun getAllApiDataData(): List<ApiData>
}

/**
 * Changing any entity needs a higher version and a migration, or Room fails when it opens the
 * file.
 */
@Database(
    entities = [VWord::class, VCategory::class, VFavs::class, ApiData::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun vWordDao(): VWordDao
    abstract fun vCategoryDao(): VCategoryDao
    abstract fun vFavsDao(): VFavsDao
    abstract fun favWordDao(): FavWordDao
    abstract fun apiDataDao(): ApiDataDao
}
