/*
 * Models one correction within a checked text: its span, messages, replacement text and suggestion
 * list. The annotation routes its serial form to CorrectionSerializer.
 */
package fenvofen

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(CorrectionSerializer::class)
data class Correction(
        val group: String,
        val type: String,
        val shortDescription: String,
        val longDescription: String,
        val startIndex: Int,
        val endIndex: Int,
        val mistakeText: String,
        val correctionText: String,
        val correctionDefinition: String? = null,
        val suggestions: List<Suggestion>
) {
        companion object {
                /**
                 * Only slot 9, the suggestions list, gets a serializer, and slots 0 to 8 stay
                 * null. CorrectionSerializer reads slot 9 with !! or a cast, so that index must
                 * match suggestions' position in the descriptor.
                 */
                internal fun typeSerializers(): Array<KSerializer<*>?> =
                        arrayOfNulls<KSerializer<*>>(10).apply {
                                this[9] = ListSerializer(SuggestionSerializer)
                        }
        }
}
