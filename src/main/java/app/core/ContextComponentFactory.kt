/*
 * ContextComponentFactory is one class that plays several roles, and which role runs depends on
 * the interface method called. It builds a model loader chosen by `type`, opens raw resources as
 * AssetFileDescriptors, returns the connectivity system service, and creates open helpers that are
 * forced into the no-backup directory. It also wires a ComponentHolder graph of providers and
 * computes a screen-size bucket and a default height from resources. Nearly every member reads
 * `context`, which stays null until a constructor or `builder` sets it. Members that use `!!`
 * throw NullPointerException when it is unset, while createComponent throws IllegalStateException
 * instead.
 */
package app.core

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.ConnectivityManager
import android.view.GestureDetector
import android.view.ViewConfiguration
import app.core.provider.ComponentHolder
import app.core.provider.ContextFactory
import app.core.provider.DefaultFactory
import app.core.provider.DoubleCheck
import app.core.provider.GestureListener
import app.core.provider.GestureListenerAdapter
import app.core.provider.InitializerFactory
import app.core.provider.NoOpFactory
import app.core.provider.SchedulerFactory
import app.core.provider.ScopedFactory
import app.core.provider.ServiceFactory
import app.core.provider.UploaderFactory
import app.data.ResourceModelLoader
import app.data.AssetModelLoader
import app.data.OpenHelperConfiguration
import app.data.OpenHelperFactory
import app.data.ResourceLoader
import app.data.ModelLoaderFactory
import app.data.ConnectivityProvider
import app.data.ModelLoaderRegistry
import app.data.ModelLoader
import app.data.OpenHelper
import app.data.FrameworkOpenHelper
import app.res.Styleables
import java.io.IOException
import java.io.InputStream

class ContextComponentFactory :
    ModelLoaderFactory, ResourceLoader, ConnectivityProvider, OpenHelperFactory {
    // Selects which loader createModelLoader builds
    val type: Int
    /**
     * Nullable because the `type`-only constructor leaves it unset; it must be assigned before any
     * member that dereferences it is called.
     */
    var context: Context? = null

    /**
     * Leaves `context` null, so only createModelLoader's type branches and getResourceType work
     * until a context is assigned.
     */
    constructor(type: Int) {
        this.type = type
    }

    constructor(context: Context?, type: Int) {
        this.type = type
        this.context = context
    }

    /**
     * Fixes `type` at 0, so createModelLoader on an instance built this way takes the else branch
     * and returns an AssetModelLoader.
     */
    constructor(context: Context, listener: GestureListener) {
        type = 0
        ViewConfiguration.get(context).scaledTouchSlop
        this.context = context
        GestureDetector(context, GestureListenerAdapter(this, 1))
    }

    /**
     * Type 1 yields a ResourceModelLoader that uses this object as its ResourceLoader, so raw
     * resources open through loadResource. Type 2 yields one that delegates to the registry's
     * Integer-to-InputStream loader. Every other value, including 0 and the 4 set by `builder`,
     * gives AssetModelLoader.
     */
    override fun createModelLoader(registry: ModelLoaderRegistry): ModelLoader<*, *> {
        return when (type) {
            1 -> ResourceModelLoader(context, this)
            2 -> {
                // `javaObjectType` yields java.lang.Integer rather than the primitive int class,
                // so the lookup uses the boxed key type.
                val loader = registry.build(Int::class.javaObjectType, InputStream::class.java)
                ResourceModelLoader(context, loader)
            }
            else -> AssetModelLoader(context, 1)
        }
    }

    /**
     * Tells ResourceLoader callers which type loadResource returns and closeResource accepts.
     */
    override fun getResourceType(): Class<AssetFileDescriptor> {
        return AssetFileDescriptor::class.java
    }

    /**
     * Some holder fields are assigned and then read back, such as contextProvider and
     * fetcherFactoryProvider, so each assignment must stay ahead of its read. Without a context,
     * this throws before any provider is built.
     */
    fun createComponent(): ComponentHolder {
        val context = this.context
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val holder = ComponentHolder()
        holder.factoryProvider = DoubleCheck.provider(DefaultFactory.INSTANCE)
        val contextFactory = ContextFactory(context, 3)
        holder.contextProvider = contextFactory
        // Uses the first ContextFactory as its source, so both registry inputs derive from the
        // same context provider.
        val wrappedContextFactory = ContextFactory(contextFactory, 0)
        holder.componentRegistryProvider = DoubleCheck.provider(
            ScopedFactory(contextFactory, wrappedContextFactory, 0)
        )
        val contextProvider = holder.contextProvider
        holder.fetcherFactoryProvider = ContextFactory(contextProvider, 2)
        val mainHandlerProvider = DoubleCheck.provider(ContextFactory(contextProvider, 1))
        val fetcherFactoryProvider = holder.fetcherFactoryProvider
        // This one provider instance is passed to the service, scheduler, uploader and initializer
        // factories below, sometimes more than once per constructor, so they all share it.
        val imageLoaderProvider = DoubleCheck.provider(
            ScopedFactory(fetcherFactoryProvider, mainHandlerProvider, 1)
        )
        holder.imageLoaderProvider = imageLoaderProvider
        val noOpFactory = NoOpFactory(1)
        val contextProvider2 = holder.contextProvider
        // The scheduler, uploader and initializer factories all receive this same serviceFactory.
        val serviceFactory = ServiceFactory(contextProvider2, imageLoaderProvider, noOpFactory, 1)
        val factoryProvider = holder.factoryProvider
        val componentRegistryProvider = holder.componentRegistryProvider
        val schedulerFactory = SchedulerFactory(
            factoryProvider,
            componentRegistryProvider,
            serviceFactory,
            imageLoaderProvider,
            imageLoaderProvider
        )
        val uploaderFactory = UploaderFactory(
            contextProvider2,
            componentRegistryProvider,
            imageLoaderProvider,
            serviceFactory,
            factoryProvider,
            imageLoaderProvider,
            imageLoaderProvider
        )
        val initializerFactory = InitializerFactory(
            factoryProvider,
            imageLoaderProvider,
            serviceFactory,
            imageLoaderProvider
        )
        // The final provider combines the three factories built above; callers reach the graph
        // through this field and the others set on `holder`.
        holder.imageLoaderHandlerProvider = DoubleCheck.provider(
            ServiceFactory(schedulerFactory, uploaderFactory, initializerFactory, 0)
        )
        return holder
    }

    /**
     * `theme` is ignored. openRawResourceFd throws Resources.NotFoundException for an unknown id
     * and only works for resources stored uncompressed.
     */
    override fun loadResource(resourceId: Int, theme: Resources.Theme?, resources: Resources): AssetFileDescriptor? {
        return resources.openRawResourceFd(resourceId)
    }

    /**
     * Closing the descriptor releases the file opened by loadResource; callers must not read from
     * it afterwards.
     */
    @Throws(IOException::class)
    override fun closeResource(data: AssetFileDescriptor) {
        data.close()
    }

    /**
     * Returns 5, 4, 3 or 2 from dp sizes. A smallest width of 700 gives 5. A width of 400 gives 3
     * and a width of 320 gives 2. A width of 550 with height 800 and smallest width 550 fails both
     * tests and gives 4.
     */
    fun getScreenSizeBucket(): Int {
        val configuration = context!!.resources.configuration
        val conf_width = configuration.screenWidthDp
        val conf_height = configuration.screenHeightDp

        if (configuration.smallestScreenWidthDp > 600 || conf_width > 600 || (conf_width > 960 && conf_height > 720) || (conf_width > 720 && conf_height > 960)) {
            return 5
        }
        // Only widths under 500 can reach the 3 or 2 results; 360 is the split, so exactly 360
        // gives 3.
        if (conf_width < 500 && (conf_width <= 640 || conf_height <= 480) && (conf_width <= 480 || conf_height <= 640)) {
            return if (conf_width >= 360) {
                3
            } else {
                2
            }
        }
        return 4
    }

    fun getDefaultHeight(): Int {
        val context = this.context

        // With no AttributeSet, values come from the given default style attribute; index 13 is
        // read as a layout dimension with 0 as the default. MATCH_PARENT and WRAP_CONTENT come
        // back as negative values, which the cap below leaves unchanged.
        val array = context!!.obtainStyledAttributes(null, Styleables.ATTRS, 2130903050, 0)
        var height = array.getLayoutDimension(13, 0)
        // When the boolean resource is false, the height is capped, e.g. a height of 300 with a
        // 200px dimension becomes 200.
        if (!context.resources.getBoolean(2130968576)) {
            val dimensionPixelSize = context.resources.getDimensionPixelSize(2131100417)
            height = height.coerceAtMost(dimensionPixelSize)
        }

        // The TypedArray is recycled only after every read from it.
        array.recycle()
        return height
    }

    /**
     * "connectivity" is the value of Context.CONNECTIVITY_SERVICE; a null service passes through
     * the nullable cast as null.
     */
    override fun get(): Any? {
        return context!!.getSystemService("connectivity") as ConnectivityManager?
    }

    /**
     * Rejects a null callback and a null or empty name with IllegalArgumentException. It then
     * rebuilds the configuration with useNoBackupDirectory set to true whatever the caller passed,
     * and hands those fields to FrameworkOpenHelper.
     */
    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        val context = this.context!!
        val callback = configuration.callback
            ?: throw IllegalArgumentException("Must set a callback to create the configuration.")
        val name = configuration.name
        if (name == null || name.isEmpty()) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        val noBackupConfiguration = OpenHelperConfiguration(
            context = context,
            name = name,
            callback = callback,
            useNoBackupDirectory = true
        )
        return FrameworkOpenHelper(
            noBackupConfiguration.context,
            noBackupConfiguration.name,
            noBackupConfiguration.callback,
            noBackupConfiguration.useNoBackupDirectory
        )
    }

    companion object {
        /**
         * Builds with type 4 and the given context, which may be null.
         */
        @JvmStatic
        fun builder(context: Context?): ContextComponentFactory {
            val factory = ContextComponentFactory(4)
            factory.context = context
            return factory
        }
    }
}
