/*
 * Hands every call straight to FavouriteDao, adding no caching or threading of its own.
 */
package data.favourite

import app.dao.FavouriteDao
import app.model2.FavouriteModel

/** The saved favourites, read and written through the favourites DAO. */
class FavouriteRepository(private val favouriteDao: FavouriteDao) {
    fun getAll(): List<FavouriteModel> = favouriteDao.getAll()

    fun observeAll() = favouriteDao.observeAll()

    fun insert(model: FavouriteModel): Long = favouriteDao.insert(model)

    fun delete(model: FavouriteModel): Int = favouriteDao.delete(model)

    /**
     * Deletes by translation id instead of by model.
     */
    fun delete(translationId: Long): Int = favouriteDao.delete(translationId)

    fun deleteAll(): Int = favouriteDao.deleteAll()
}
