/*
 * Backs a conversation data-access object over the app database and, depending on the constructor
 * used, also holds views, acts as a metadata session, or paints a background and border. All of
 * this goes through one set of untyped fields. The database constructor fills the fields with
 * statement objects that the insert, update and delete methods cast back. Reads run raw queries
 * mapped row by row, and message lookups are grouped by title id and split into batches above 999
 * keys. The metadata constructor links two PersistedKeys back to this loader, so enqueueIfAbsent
 * can record a key and submit a pending task through the worker.
 */
package app.dao

import Fd.b_2

import Ga.Z0_2

import L7.f_2
import app.metadata.PersistedKeys
import app.model.MetadataSession
import app.runner.DispatchTask
import app.storage.KeyValues
import app.storage.MetadataStore

import adapters.TranslationInsertDao
import adapters.UpdateFavouriteStatement

import Ib.Xg
import Ib.Xi
import Ib.ej

import X.i_2

import app.callbacks2.CallbackDispatcher
import app.floating.handlers.AppUtils
import app.model2.NewConversationModel
import app.model2.ParentConversationModel

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.DisplayMetrics
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.torrovel.languagetranslate.dataLayer.dataSource.room.db.AppDatabase_Impl

import e1.s_2

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

@Suppress("UNCHECKED_CAST")
class ConversationLoader : MetadataSession {
    
    /**
     * All five constructors share these seven fields and give them different contents. Every
     * member that reads a field casts it to the type its own constructor stored, so each method
     * works only on an instance built by the matching constructor.
     */
    @JvmField
    val observer: Any
    @JvmField
    val conversationDao: Any?
    @JvmField
    var generateHasSoundTexturedShader: Any?
    @JvmField
    val textureAttr: Any?
    @JvmField
    val debugText: Any?
    @JvmField
    val strokePath: Any?
    @JvmField
    val output: Any?
    
    constructor(database: AppDatabase_Impl) {
        this.observer = database
        // Each statement object is built once here and reused on every call. conversationDao
        // inserts parent conversations and generateHasSoundTexturedShader inserts messages.
        // textureAttr runs the favourite update, debugText runs the title rename, and strokePath
        // and output run together in deleteParentConversation.
        this.conversationDao = TranslationInsertDao(database, 8)
        this.generateHasSoundTexturedShader = TranslationInsertDao(database, 9)
        this.textureAttr = UpdateFavouriteStatement(database, 13)
        this.debugText = UpdateFavouriteStatement(database, 14)
        this.strokePath = UpdateFavouriteStatement(database, 15)
        this.output = UpdateFavouriteStatement(database, 16)
    }
    
    /**
     * The as-cast throws ClassCastException on any instance not built from a database.
     */
    private val database: AppDatabase_Impl get() = observer as AppDatabase_Impl

    /** As a session's metadata: the store it is saved in and the session's id. */
    override val store: Any? get() = observer
    override val sessionId: Any? get() = generateHasSoundTexturedShader

    /**
     * The insert runs inside inTransaction, and the row id it returns is handed straight back to
     * the caller.
     */
    fun insertParentConversation(model: ParentConversationModel): Long =
        database.inTransaction { (conversationDao as TranslationInsertDao).insertAndReturnId(model) }

    fun insertConversation(model: NewConversationModel): Long =
        database.inTransaction { (generateHasSoundTexturedShader as TranslationInsertDao).insertAndReturnId(model) }

    /**
     * Rows come back newest first by time, and parentRowOf maps each one.
     */
    fun getAllParentConversations(): List<ParentConversationModel> =
        database.queryList("SELECT * FROM `ParentConversationModel` ORDER BY `time` DESC", map = ::parentRowOf)

    /**
     * Uses the same mapping, limited to rows whose isFavourite column equals 1.
     */
    fun getFavouriteParentConversations(): List<ParentConversationModel> =
        database.queryList("SELECT * FROM `ParentConversationModel` WHERE `isFavourite` = 1 ORDER BY `time` DESC", map = ::parentRowOf)

    /** The messages of one conversation, oldest first. */
    fun getConversationsByTitle(titleId: Long): List<NewConversationModel> {
        // Builds a one-key request whose value is an empty list. loadConversationsByTitleIds
        // appends matching rows to that list, and the list is then read back by the same key.
        val titles = i_2(1)
        titles.h(titleId, ArrayList<NewConversationModel>())
        loadConversationsByTitleIds(titles)
        // sortedBy returns a new list and is stable, so two messages with the same translationTime
        // keep their query order.
        return (titles.d(titleId) as ArrayList<NewConversationModel>).sortedBy { it.translationTime }
    }

    fun updateFavourite(id: Long, isFavourite: Boolean) {
        (textureAttr as UpdateFavouriteStatement).run(isFavourite, id)
    }

    fun renameTitle(id: Long, title: String) {
        (debugText as UpdateFavouriteStatement).run(title, id)
    }

    /** Deletes a conversation with its messages. */
    fun deleteParentConversation(id: Long) {
        // Both statements run in one transaction, output first and then strokePath, so a failure
        // in either leaves neither applied.
        database.inTransaction {
            (output as UpdateFavouriteStatement).run(id)
            (strokePath as UpdateFavouriteStatement).run(id)
        }
    }

    /**
     * A NULL time becomes null. getColumnIndexOrThrow throws IllegalArgumentException if a column
     * is missing from the result.
     */
    private fun parentRowOf(cursor: android.database.Cursor) = ParentConversationModel(
        cursor.long("id"), cursor.text("title"),
        cursor.getColumnIndexOrThrow("time").let { if (cursor.isNull(it)) null else cursor.getLong(it) },
        cursor.flag("isFavourite"), cursor.flag("isSelected"),
    )

    @Suppress("unused")
    fun loadConversationsByTitleIds(conversations: i_2) {
        val size = conversations.i()
        // An empty request returns before any SQL is built.
        if (size == 0) return
        // Too many keys for one query: hand them on in batches of 999
        if (size > 999) {
            // For example, 2,100 keys are passed to task in three calls of 999, 999 and 102
            // entries, the last one coming from the check after the loop.
            val task = CallbackDispatcher(this, 5)
            val temp = i_2(999)
            var itemCount = 0
            
            for (i in 0..<size) {
                temp.h(conversations.g(i), conversations.j(i))
                itemCount++
                if (itemCount == 999) {
                    task.invoke(temp)
                    temp.b()
                    itemCount = 0
                }
            }
            
            if (itemCount > 0) {
                task.invoke(temp)
            }
            return
        }
        
        // The eleven columns are listed in a fixed order, and the row loop below reads them by
        // that position, 0 to 10.
        val sb = AppUtils.newBuilder(
            "SELECT `translationId`,`fromText`,`toText`,`inputLang`,`outputLang`,`isLeft`,`sound`,`translationTime`,`placeHolder`,`isSpeaking`,`titleId` FROM `NewConversationModel` WHERE `titleId` IN ("
        )
        val count = conversations.i()
        N7.v0_2.h(count, sb)
        sb.append(")")
        
        // The statement is created with count bindings. The loop binds the keys in order at
        // positions 1 to count, so the IN list must hold exactly count placeholders.
        val stmt = s_2.b(count, sb.toString())
        var index = 1
        
        for (j in 0..<conversations.i()) {
            stmt.bindLong(index, conversations.g(j))
            index++
        }
        
        // The finally block closes the cursor on every path, including the early return when
        // titleId is missing.
        val cursor = Hd.h_2.F(observer as AppDatabase_Impl, stmt, false)
        
        try {
            val titleIdIndex = b_2.p(cursor, "titleId")
            if (titleIdIndex == -1) return
            
            while (cursor.moveToNext()) {
                // A row whose titleId has no entry in the request is skipped.
                val conversationList = conversations.d(cursor.getLong(titleIdIndex)) as ArrayList<NewConversationModel>?
                if (conversationList == null) continue
                
                val translationId = cursor.getLong(0)
                val fromText = if (cursor.isNull(1)) null else cursor.getString(1)
                val toText = if (cursor.isNull(2)) null else cursor.getString(2)
                val inputLang = if (cursor.isNull(3)) null else cursor.getString(3)
                val outputLang = if (cursor.isNull(4)) null else cursor.getString(4)
                // Nullable flags map NULL to null, 0 to false and any other value, such as 1, to
                // true.
                val tmp2 = if (cursor.isNull(5)) null else cursor.getInt(5)
                val isLeft = tmp2?.let { it != 0 }
                val tmp4 = if (cursor.isNull(6)) null else cursor.getInt(6)
                val sound = tmp4?.let { it != 0 }
                val translationTime = cursor.getLong(7)
                // placeHolder and isSpeaking are read without a null branch, with nonzero meaning
                // true.
                val placeHolder = cursor.getInt(8) != 0
                val isSpeaking = cursor.getInt(9) != 0
                val titleId = cursor.getLong(10)
                
                val item = NewConversationModel(
                    translationId, fromText, toText, inputLang, outputLang,
                    isLeft, sound, translationTime, placeHolder, isSpeaking, titleId
                )
                conversationList.add(item)
            }
        } finally {
            cursor.close()
        }
    }
    
    /**
     * Reads the fields as the DisplayMetrics constructor set them: canvas, resolver, background,
     * border, metrics and stroke Paint. The fill is drawn before the border, so the border sits on
     * top.
     */
    fun drawBackgroundAndBorder(cornerRadii: FloatArray?, left: Float, top: Float, right: Float, bottom: Float) {
        var radii = cornerRadii
        val outputRect = RectF()
        outputRect.set(left, top, right, bottom)
        
        val resolver = this.debugText as vb.h_2
        val canvas = this.textureAttr as Canvas
        val bb = (generateHasSoundTexturedShader as Xi?)?.a()
        
        // Only an Xg result fills. A null background or any other result skips the fill.
        if (bb is Xg) {
            val paint = Paint()
            paint.setStyle(Paint.Style.FILL)
            paint.setColor((bb.a.a(resolver) as Number).toInt())
            
            val opPath = Path()
            opPath.reset()
            // Without radii the fill is a plain rectangle. addRoundRect needs at least eight
            // values, an x and a y radius for each corner.
            if (radii == null) {
                opPath.addRect(outputRect, Path.Direction.CW)
            } else {
                opPath.addRoundRect(outputRect, radii!!, Path.Direction.CW)
            }
            opPath.close()
            canvas.drawPath(opPath, paint)
        }
        
        // The border is drawn only when the border's b is non-null.
        if ((conversationDao as ej?)?.b != null) {
            val padding = RectF()
            // Half the stroke width, so the border is drawn inside the bounds
            val strokeWidth = Hd.h_2.L(
                conversationDao.b!!, resolver, observer as DisplayMetrics
            ) / 2.0f
            
            // For example, a 4-pixel stroke gives 2, and bounds of 0, 0, 100, 50 become 2, 2, 98,
            // 48. Every edge is clamped at 0.
            padding.set(
                maxOf(0.0f, left + strokeWidth),
                maxOf(0.0f, top + strokeWidth),
                maxOf(0.0f, right - strokeWidth),
                maxOf(0.0f, bottom - strokeWidth)
            )
            
            // Cloning keeps the caller's array unchanged when the loop below shrinks the radii.
            if (radii != null) {
                radii = radii!!.clone()
            }
            
            // A radius of 8 becomes 6 with that 2-pixel half width, and a radius of 1 clamps to 0
            // rather than going negative.
            radii?.let { radiiArray ->
                for (j in radiiArray.indices) {
                    radiiArray[j] = maxOf(0.0f, radiiArray[j] - strokeWidth)
                }
            }
            
            val path = Path()
            path.reset()
            if (radii == null) {
                path.addRect(padding, Path.Direction.CW)
            } else {
                path.addRoundRect(padding, radii!!, Path.Direction.CW)
            }
            path.close()
            // Draws with the stroke Paint prepared in the DisplayMetrics constructor.
            canvas.drawPath(path, strokePath as Paint)
        }
    }
    
    @Suppress("CascadeIf", "unused")
    fun enqueueIfAbsent(string: String) {
        // Works only on an instance from the metadata constructor, where debugText is the
        // PersistedKeys built with true.
        val mapper = debugText as PersistedKeys
        
        // Holding the mapper's lock makes adding the key and setting the mark one step for every
        // caller that locks the same mapper.
        synchronized(mapper) {
            val localMapper = mapper.current as AtomicMarkableReference<KeyValues>
            val localVendor = localMapper.reference
            
            // If add returns false, nothing is marked or queued.
            if (!localVendor.add(string)) {
                return
            }
            
            // Keeps the same KeyValues and sets its mark to true.
            localMapper.set(localMapper.reference, true)
        }
        
        val usage = DispatchTask(mapper, 21)
        val queue = mapper.pendingTask as AtomicReference<Any?>
        
        while (true) {
            // Only the caller whose compare-and-set succeeds submits the task, through the worker
            // stored in the owning loader's conversationDao. The loop repeats only when the set
            // fails but the reference then reads back as null.
            if (queue.compareAndSet(null, usage)) {
                ((mapper.owner as ConversationLoader).conversationDao as f_2).b.a(usage)
                break
            } else if (queue.get() != null) {
                return
            }
        }
    }
    
    // Secondary constructors
    constructor(
        root: ConstraintLayout,
        image: ImageView,
        secondImage: ImageView,
        button: AppCompatButton,
        secondButton: AppCompatButton,
        thirdImage: ImageView,
        fourthImage: ImageView,
        fifthImage: ImageView,
        animationView: LottieAnimationView,
        sixthImage: ImageView,
        textView: TextView
    ) {
        // Keeps the image, thirdImage to sixthImage, the animation view and the text view in the
        // shared fields.
        this.observer = image
        this.conversationDao = thirdImage
        this.generateHasSoundTexturedShader = fourthImage
        this.textureAttr = fifthImage
        this.debugText = animationView
        this.strokePath = sixthImage
        this.output = textView
    }
    
    constructor(
        rootLayout: ConstraintLayout,
        backIcon: ImageView,
        recyclerView: RecyclerView,
        container: LinearLayoutCompat,
        searchView: SearchView,
        textView: TextView,
        frameLayout: FrameLayout
    ) {
        // Keeps every view passed in, in parameter order.
        this.observer = rootLayout
        this.conversationDao = backIcon
        this.generateHasSoundTexturedShader = recyclerView
        this.textureAttr = container
        this.debugText = searchView
        this.strokePath = textView
        this.output = frameLayout
    }
    
    constructor(
        identifier: String,
        store: Q7.c_2,
        worker: f_2
    ) {
        // The two key maps differ only in their flag and both point back to this loader.
        this.textureAttr = PersistedKeys(this, false)
        this.debugText = PersistedKeys(this, true)
        this.strokePath = M7.n_2()
        this.output = AtomicMarkableReference<Any?>(null, false)
        this.generateHasSoundTexturedShader = identifier
        // Through the overridden store and sessionId, this instance reports the MetadataStore
        // wrapping store and the identifier.
        this.observer = MetadataStore(store)
        // enqueueIfAbsent submits its pending tasks through this worker, reached via the
        // PersistedKeys owner link.
        this.conversationDao = worker
    }
    
    constructor(
        metrics: DisplayMetrics,
        border: ej?,
        background: Xi?,
        canvas: Canvas,
        resolver: vb.h_2
    ) {
        this.observer = metrics
        this.conversationDao = border
        this.generateHasSoundTexturedShader = background
        this.textureAttr = canvas
        this.debugText = resolver
        
        val paint = Paint()
        this.strokePath = paint
        
        if (border != null) {
            // The radius is null when the border has no a, and it is passed to Ga.h_2.A as it is.
            val radius = border.a?.let { it.a(resolver) as Long? }
            val radiusPx = Ga.h_2.A(radius, metrics)
            
            // All eight entries are the same value, giving every corner an equal x and y radius.
            this.output = floatArrayOf(
                radiusPx, radiusPx, radiusPx, radiusPx,
                radiusPx, radiusPx, radiusPx, radiusPx
            )
            
            paint.setStyle(Paint.Style.STROKE)
            paint.setAntiAlias(true)
            val borderStroke = border.b
            // drawBackgroundAndBorder halves the width that Hd.h_2.L returns here to inset the
            // border.
            paint.setStrokeWidth(Hd.h_2.L(borderStroke, resolver, metrics))
            
            // Without a border stroke or a color, the paint keeps its default color.
            if (borderStroke != null) {
                val color = borderStroke.a
                if (color != null) {
                    paint.setColor((color.a(resolver) as Number).toInt())
                }
            }
        } else {
            // Without a border there is no radii array, and the Paint stays unconfigured.
            this.output = null
        }
    }
}
