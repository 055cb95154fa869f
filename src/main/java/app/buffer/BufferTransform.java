/*
 * Implements Transformer by kind. Kind 0, which IDENTITY uses, returns the source unchanged. Any
 * other kind reads the bytes held by the source's ByteStorage and returns them wrapped in a new
 * ByteArraySource. The copy is made from read-only views of the stored buffer, so the stored
 * buffer's own position and limit stay as they were.
 */
package app.buffer;

import app.floating.handlers.TextHelper;

import app.data.DataSource;

import app.array.ArrayRange;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import app.bytes.ByteArraySource;

import app.storage.ByteStorage;
import app.storage.ValueHolder;

import app.cache.Cache;

public final class BufferTransform implements Transformer {

    public static final BufferTransform IDENTITY = new BufferTransform(0);

    public final int kind;

    public BufferTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final DataSource apply(DataSource dataSource, TextHelper data) {
        switch (kind) {
            case 0:
                return dataSource;
            default: {
                // Copies the stored bytes, reusing the backing array only when it holds exactly the data
                ByteBuffer byteBuffer = ((ByteStorage) ((ValueHolder) dataSource.get()).state.loader).data.buffer.asReadOnlyBuffer();
                AtomicReference atomicReference = Cache.reference;
                ArrayRange arrayRange = null;
                if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
                    byte[] array = byteBuffer.array();
                    int arrayOffset = byteBuffer.arrayOffset();
                    int limit = byteBuffer.limit();
                    arrayRange = new ArrayRange(array, arrayOffset, limit);
                }
                byte[] byteArray;
                if (arrayRange != null && arrayRange.offset == 0 && arrayRange.limit == ((byte[]) arrayRange.array).length) {
                    byteArray = byteBuffer.array();
                } else {
                    ByteBuffer duplicate = byteBuffer.asReadOnlyBuffer();
                    byteArray = new byte[duplicate.limit()];
                    // Resets the view's position so get copies indices 0 through limit-1, whatever
                    // position the stored buffer had. With limit 10, the result is a 10-byte
                    // array.
                    ByteBuffer byteBufferPosition = (ByteBuffer) ((Buffer) duplicate).position(0);
                    duplicate.get(byteArray);
                }
                return new ByteArraySource(byteArray);
            }
        }
    }

}
