/*
 * Holds a list of WordItem entries and makes it serializable. Typed overloads of contains,
 * indexOf, lastIndexOf and remove sit behind Object overrides that reject non-WordItem arguments
 * before delegating to ArrayList. The nested serializer's descriptor has zero elements and
 * write$Self is empty, so encoding writes no entries and decoding returns an empty Word.
 */
package com.torrovel.languagetranslate.network.dictionaryapi.responses;

import com.google.android.libraries.vision.visionkit.pipeline.f3;

import java.util.ArrayList;

import qj.KSerializer;
import qj.Serializable;
import qj.UnknownFieldException;

import tj.CompositeDecoder;
import tj.CompositeEncoder;
import tj.Decoder;
import tj.Encoder;

import uj.GeneratedSerializer;
import uj.PluginGeneratedSerialDescriptor;
import uj.SerializationConstructorMarker;
import uj.g1_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import sj.SerialDescriptor;

@Serializable
public final class Word extends ArrayList<WordItem> {
    public static final Companion Companion = new Companion(null);

    /**
     * Called by contains(Object) after its type check; ArrayList compares entries with equals.
     */
    public boolean contains(WordItem word) {
        return super.contains(word);
    }

    public boolean remove(WordItem word) {
        return super.remove(word);
    }

    /**
     * size() forwards here and this calls super.size(), so the pair cannot recurse.
     */
    public int getSize() {
        return super.size();
    }

    public int indexOf(WordItem wordItem) {
        return super.indexOf(wordItem);
    }

    public int lastIndexOf(WordItem wordItem) {
        return super.lastIndexOf(wordItem);
    }

    /**
     * Chains to removeAt, whose int argument selects ArrayList.remove(int index). That call
     * returns the removed item and throws IndexOutOfBoundsException for an index outside 0 to size
     * minus one.
     */
    public final WordItem removeItemAt(int index) {
        return removeAt(index);
    }

    public WordItem removeAt(int i) {
        return remove(i);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return getSize();
    }

    /**
     * Ignores both arguments and starts empty; deserialize uses it with 0 and null.
     */
    public Word(int i, SerializationConstructorMarker serializationConstructorMarker) {
    }

    /**
     * Writes nothing, so a serialized Word carries none of its entries.
     */
    public static final void write$Self(Word word, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
    }

    public Word() {
    }

    @Override
    public final boolean contains(Object o) {
        // Null also fails instanceof, so contains(null) is false even when the list holds a null;
        // no scan happens in that case.
        if (!(o instanceof WordItem)) {
            return false;
        }
        return contains((WordItem) o);
    }

    @Override
    public final int indexOf(Object o) {
        // Non-WordItem arguments, null included, give -1 without searching; lastIndexOf below does
        // the same.
        if (!(o instanceof WordItem)) {
            return -1;
        }
        return indexOf((WordItem) o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof WordItem)) {
            return -1;
        }
        return lastIndexOf((WordItem) o);
    }

    @Override
    public final boolean remove(Object o) {
        // Only the Object parameter overrides Collection.remove; removing by index uses
        // remove(int) instead.
        if (!(o instanceof WordItem)) {
            return false;
        }
        return remove((WordItem) o);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        /**
         * Named after the class with zero elements declared; childSerializers returns an empty
         * array to match.
         */
        private static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.torrovel.languagetranslate.network.dictionaryapi.responses.Word", $serializer.INSTANCE, 0);

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[0];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, Word value) {
            f3.j(encoder, "encoder");
            f3.j(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            // The composite encoder is opened and closed around write$Self, so the output is an
            // empty structure.
            CompositeEncoder output = encoder.c(descriptor);
            Word.write$Self(value, output, descriptor);
            output.a(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Word) value);
        }

        @Override
        public Word deserialize(Decoder decoder) {
            f3.j(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.c(descriptor);
            input.y();
            // The descriptor has no elements, so any index other than the end marker is unknown.
            int index = input.A(descriptor);
            if (index != -1) {
                throw new UnknownFieldException(index);
            }
            input.a(descriptor);
            // After the end marker the result is always a new empty Word.
            return new Word(0, null);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return g1_2.b;
        }

    }
}
