/*
 * Keeps one process-wide Room database that init builds and getMyUserInfoDao reads, so init must
 * run first.
 */
package com.hs.smart.db

import android.app.Application

import androidx.room.Room

object HsDBUtil {
    var db: HsAppDatabase? = null

    fun init(application: Application) {
        // Each call to init replaces db with a new instance, and addMigrations is given no
        // migrations.
        db = Room.databaseBuilder(application, HsAppDatabase::class.java, "HsDatabase")
            .addMigrations().build()
    }


    // Null until init has been called
    fun getMyUserInfoDao(): MyUserInfoDao? {
        return db?.myUserDao()
    }

}
