/*
 * Declares Room's queries on MyUserInfo. Reads are ordered by id descending, so the newest record
 * comes first, and every call is a suspend function that must run from a coroutine.
 */
package com.hs.smart.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * The stored sign-in records; the app keeps one, the newest has the highest id.
 */
@Dao
interface MyUserInfoDao {

    @Query("SELECT * FROM MyUserInfo ORDER BY id DESC LIMIT 1")
    suspend fun getLatest(): MyUserInfo?

    @Query("SELECT * FROM MyUserInfo ORDER BY id DESC")
    suspend fun getAll(): List<MyUserInfo>

    /**
     * A record with the id of a stored one replaces it; id 0 adds a new record.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(userInfo: MyUserInfo)

    /**
     * Matches rows by primary key, so a record whose id is in no row changes nothing.
     */
    @Update
    suspend fun update(userInfo: MyUserInfo)

    @Query("DELETE FROM MyUserInfo")
    suspend fun deleteAll()
}
