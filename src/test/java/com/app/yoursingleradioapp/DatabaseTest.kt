/*
 * Checks the Room layer under Robolectric on the test thread: one test runs every DAO query on the
 * shared database, the other opens the database class on a hand-made file.
 */
package com.app.yoursingleradioapp

import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.app.yoursingleradioapp.database.dao.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun storesListsCountsFindsAndDeletesRadiosAndSocials() {
        val db = AppDatabase.getDb(context).get()
        // Both tables are emptied first, as getDb returns the shared database, so exact lists and
        // counts start from nothing.
        db.deleteAllRadio()
        db.deleteAllSocial()
        db.insertRadio(1, "One", "Pop", null, null, null)
        db.insertRadio(2, "Two", null, null, null, null)
        // The failed duplicate leaves the first row with id 2 as it was, as the list below shows.
        assertThrows(SQLiteConstraintException::class.java) { db.insertRadio(2, "Again", null, null, null, null) }
        assertEquals(listOf(2L, 1L), db.allRadio.map { it.radio_id })
        assertEquals(2, db.radioCount)
        assertEquals("Pop", db.getRadio("1").radio_genre)
        // A null column reads back as a null field, and an unknown id as a null entity.
        assertNull(db.getRadio("2").radio_genre)
        assertNull(db.getRadio("3"))
        db.deleteRadio("1")
        assertEquals(listOf("Two"), db.allRadio.map { it.radio_name })
        db.deleteAllRadio()
        assertEquals(0, db.radioCount)

        db.insertSocial("Facebook", "icon", "url")
        db.insertSocial("Instagram", null, null)
        // social_id was never given, so the ids SQLite assigned are read back here for the lookups
        // and deletes.
        val socials = db.allSocial
        assertEquals(listOf("Facebook", "Instagram"), socials.map { it.social_name })
        assertNull(db.getSocial(socials[1].social_id).social_icon)
        db.deleteSocial(socials[0].social_id)
        assertNull(db.getSocial(socials[0].social_id))
        assertEquals(1, db.socialCount)
        db.deleteAllSocial()
        assertEquals(0, db.socialCount)
    }

    @Test
    fun refusesADatabaseWhoseRadioTableDiffers() {
        // Version 1 as Room expects, but a radio table with two columns and no social table.
        val file = context.getDatabasePath("other.db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE radio (radio_id INTEGER PRIMARY KEY, radio_name TEXT)")
            it.version = 1
        }
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "other.db").allowMainThreadQueries().build()
        // Room checks the schema when it first opens the file, at this query, not at build().
        val refused = assertThrows(IllegalStateException::class.java) { db.get().radioCount }
        assertTrue(refused.message!!.contains("invalid schema: radio("))
    }
}
