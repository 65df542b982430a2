package app.wam.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * A hand-written serializer is bound here instead of the plugin-generated one, so property changes
 * are not picked up automatically and must be mirrored in WamAPIListSerializer.
 */
@Serializable(with = WamAPIList.WamAPIListSerializer::class)
data class WamAPIList(
        val getIP: WamApiModel?,
        val rteData: WamApiModel?,
        val compass: WamApiModel?,
        val searchCompass: WamApiModel?,
        val sessionManager: WamApiModel?,
        val serviceBroker: WamApiModel?,
        val dcsData: WamApiModel?,
        val imageRepository: WamApiModel?,
        val accessManager: WamApiModel?,
        val iby: WamApiModel?,
        val pcwData: WamApiModel?,
        val npvrData: WamApiModel?,
        val verticalEPG: WamApiModel?,
        val msnData: WamApiModel?,
        val msfsData: WamApiModel?,
        val mscmpData: WamApiModel?,
        val msqrData: WamApiModel?,
        val saData: WamApiModel?,
        val mssData: WamApiModel?,
        val shortIo: WamApiModel?) {
    /**
     * The named companion exposes serializer() so callers that look up WamAPIList.serializer() get
     * the custom object below.
     */
    companion object WamAPIListCompanion  {
        fun serializer(): KSerializer<WamAPIList> {
            return WamAPIListSerializer
        }
    }

    @OptIn(InternalSerializationApi::class)
    object WamAPIListSerializer : GeneratedSerializer<WamAPIList> {
        /**
         * The serial name and the element count of 20 are part of the wire contract; the element
         * order here fixes the indices used by deserialize, serialize and childSerializers, so all
         * four must change together when a property is added, removed or moved.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.orange.es.domain.model.tcs.api.WamAPIList", this, 20).apply {
            // The false flag marks each element as not optional, which is why a missing key is
            // reported as a missing field instead of falling back to a default.
            addElement("getIP", false)
            addElement("rteData", false)
            addElement("compass", false)
            addElement("searchCompass", false)
            addElement("sessionManager", false)
            addElement("serviceBroker", false)
            addElement("dcsData", false)
            addElement("imageRepository", false)
            addElement("accessManager", false)
            addElement("iby", false)
            addElement("pcwData", false)
            addElement("npvrData", false)
            addElement("verticalEPG", false)
            addElement("msnData", false)
            addElement("msfsData", false)
            addElement("mscmpData", false)
            addElement("msqrData", false)
            addElement("saData", false)
            addElement("mssData", false)
            addElement("shortIo", false)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            // One nullable serializer instance is shared across all 20 slots because every
            // property has the same type; the array length and order must match the descriptor's
            // indices.
            val serializer = WamApiModel.WamApiModelSerializer.nullable
            return arrayOf(serializer, serializer, serializer, serializer, serializer,
                    serializer, serializer, serializer, serializer, serializer,
                    serializer, serializer, serializer, serializer, serializer,
                    serializer, serializer, serializer, serializer, serializer)
        }

        override fun deserialize(decoder: Decoder): WamAPIList {
            val composite = decoder.beginStructure(descriptor)
            val serializer = WamApiModel.WamApiModelSerializer
            var seen = 0
            var getIP: WamApiModel? = null
            var rteData: WamApiModel? = null
            var compass: WamApiModel? = null
            var searchCompass: WamApiModel? = null
            var sessionManager: WamApiModel? = null
            var serviceBroker: WamApiModel? = null
            var dcsData: WamApiModel? = null
            var imageRepository: WamApiModel? = null
            var accessManager: WamApiModel? = null
            var iby: WamApiModel? = null
            var pcwData: WamApiModel? = null
            var npvrData: WamApiModel? = null
            var verticalEPG: WamApiModel? = null
            var msnData: WamApiModel? = null
            var msfsData: WamApiModel? = null
            var mscmpData: WamApiModel? = null
            var msqrData: WamApiModel? = null
            var saData: WamApiModel? = null
            var mssData: WamApiModel? = null
            var shortIo: WamApiModel? = null

            // Formats that guarantee in-order, complete input may take this branch and skip index
            // lookup; others yield indices in any order through decodeElementIndex.
            if (composite.decodeSequentially()) { // sequential decoding protocol
                getIP = composite.decodeNullableSerializableElement(descriptor, 0, serializer)
                rteData = composite.decodeNullableSerializableElement(descriptor, 1, serializer)
                compass = composite.decodeNullableSerializableElement(descriptor, 2, serializer)
                searchCompass = composite.decodeNullableSerializableElement(descriptor, 3, serializer)
                sessionManager = composite.decodeNullableSerializableElement(descriptor, 4, serializer)
                serviceBroker = composite.decodeNullableSerializableElement(descriptor, 5, serializer)
                dcsData = composite.decodeNullableSerializableElement(descriptor, 6, serializer)
                imageRepository = composite.decodeNullableSerializableElement(descriptor, 7, serializer)
                accessManager = composite.decodeNullableSerializableElement(descriptor, 8, serializer)
                iby = composite.decodeNullableSerializableElement(descriptor, 9, serializer)
                pcwData = composite.decodeNullableSerializableElement(descriptor, 10, serializer)
                npvrData = composite.decodeNullableSerializableElement(descriptor, 11, serializer)
                verticalEPG = composite.decodeNullableSerializableElement(descriptor, 12, serializer)
                msnData = composite.decodeNullableSerializableElement(descriptor, 13, serializer)
                msfsData = composite.decodeNullableSerializableElement(descriptor, 14, serializer)
                mscmpData = composite.decodeNullableSerializableElement(descriptor, 15, serializer)
                msqrData = composite.decodeNullableSerializableElement(descriptor, 16, serializer)
                saData = composite.decodeNullableSerializableElement(descriptor, 17, serializer)
                mssData = composite.decodeNullableSerializableElement(descriptor, 18, serializer)
                shortIo = composite.decodeNullableSerializableElement(descriptor, 19, serializer)
                // The sequential protocol reads every index 0..19 in order, so all 20 bits are
                // marked as seen at once instead of one per element.
                seen = 0xfffff
            } else {
                loop@ while (true) {
                    val i = composite.decodeElementIndex(descriptor)
                    when (i) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        // Passing the current value as the previous one lets a format that
                        // supports merging combine a repeated key with what was already read; a
                        // duplicate key otherwise overwrites the earlier value.
                        0 -> getIP = composite.decodeNullableSerializableElement(descriptor, i, serializer, getIP)
                        1 -> rteData = composite.decodeNullableSerializableElement(descriptor, i, serializer, rteData)
                        2 -> compass = composite.decodeNullableSerializableElement(descriptor, i, serializer, compass)
                        3 -> searchCompass = composite.decodeNullableSerializableElement(descriptor, i, serializer, searchCompass)
                        4 -> sessionManager = composite.decodeNullableSerializableElement(descriptor, i, serializer, sessionManager)
                        5 -> serviceBroker = composite.decodeNullableSerializableElement(descriptor, i, serializer, serviceBroker)
                        6 -> dcsData = composite.decodeNullableSerializableElement(descriptor, i, serializer, dcsData)
                        7 -> imageRepository = composite.decodeNullableSerializableElement(descriptor, i, serializer, imageRepository)
                        8 -> accessManager = composite.decodeNullableSerializableElement(descriptor, i, serializer, accessManager)
                        9 -> iby = composite.decodeNullableSerializableElement(descriptor, i, serializer, iby)
                        10 -> pcwData = composite.decodeNullableSerializableElement(descriptor, i, serializer, pcwData)
                        11 -> npvrData = composite.decodeNullableSerializableElement(descriptor, i, serializer, npvrData)
                        12 -> verticalEPG = composite.decodeNullableSerializableElement(descriptor, i, serializer, verticalEPG)
                        13 -> msnData = composite.decodeNullableSerializableElement(descriptor, i, serializer, msnData)
                        14 -> msfsData = composite.decodeNullableSerializableElement(descriptor, i, serializer, msfsData)
                        15 -> mscmpData = composite.decodeNullableSerializableElement(descriptor, i, serializer, mscmpData)
                        16 -> msqrData = composite.decodeNullableSerializableElement(descriptor, i, serializer, msqrData)
                        17 -> saData = composite.decodeNullableSerializableElement(descriptor, i, serializer, saData)
                        18 -> mssData = composite.decodeNullableSerializableElement(descriptor, i, serializer, mssData)
                        19 -> shortIo = composite.decodeNullableSerializableElement(descriptor, i, serializer, shortIo)
                        else -> throw UnknownFieldException(i)
                    }
                    // Setting the bit happens after the when, so an unknown index has already
                    // thrown and DECODE_DONE has already left the loop; only indices 0..19 reach
                    // this line, keeping the shift within the 20-bit mask.
                    seen = seen or (1 shl i)
                }
            }
            // endStructure is called before the missing-field check, so the decoder's structure is
            // closed even when that check then throws.
            composite.endStructure(descriptor)
            // all 20 fields are required, even though their values may be null
            if ((seen and 0xfffff) != 0xfffff) {
                throwMissingFieldException(seen, 0xfffff, descriptor)
            }
            return WamAPIList(getIP, rteData, compass, searchCompass, sessionManager, serviceBroker, dcsData, imageRepository, accessManager, iby, pcwData, npvrData, verticalEPG, msnData, msfsData, mscmpData, msqrData, saData, mssData, shortIo)
        }

        /**
         * Every property is written, including nulls, so the output always carries all 20 keys and
         * can be read back by deserialize, which requires each one.
         */
        override fun serialize(encoder: Encoder, obj: WamAPIList) {
            val composite = encoder.beginStructure(descriptor)
            val serializer = WamApiModel.WamApiModelSerializer
            composite.encodeNullableSerializableElement(descriptor, 0, serializer, obj.getIP)
            composite.encodeNullableSerializableElement(descriptor, 1, serializer, obj.rteData)
            composite.encodeNullableSerializableElement(descriptor, 2, serializer, obj.compass)
            composite.encodeNullableSerializableElement(descriptor, 3, serializer, obj.searchCompass)
            composite.encodeNullableSerializableElement(descriptor, 4, serializer, obj.sessionManager)
            composite.encodeNullableSerializableElement(descriptor, 5, serializer, obj.serviceBroker)
            composite.encodeNullableSerializableElement(descriptor, 6, serializer, obj.dcsData)
            composite.encodeNullableSerializableElement(descriptor, 7, serializer, obj.imageRepository)
            composite.encodeNullableSerializableElement(descriptor, 8, serializer, obj.accessManager)
            composite.encodeNullableSerializableElement(descriptor, 9, serializer, obj.iby)
            composite.encodeNullableSerializableElement(descriptor, 10, serializer, obj.pcwData)
            composite.encodeNullableSerializableElement(descriptor, 11, serializer, obj.npvrData)
            composite.encodeNullableSerializableElement(descriptor, 12, serializer, obj.verticalEPG)
            composite.encodeNullableSerializableElement(descriptor, 13, serializer, obj.msnData)
            composite.encodeNullableSerializableElement(descriptor, 14, serializer, obj.msfsData)
            composite.encodeNullableSerializableElement(descriptor, 15, serializer, obj.mscmpData)
            composite.encodeNullableSerializableElement(descriptor, 16, serializer, obj.msqrData)
            composite.encodeNullableSerializableElement(descriptor, 17, serializer, obj.saData)
            composite.encodeNullableSerializableElement(descriptor, 18, serializer, obj.mssData)
            composite.encodeNullableSerializableElement(descriptor, 19, serializer, obj.shortIo)
            composite.endStructure(descriptor)
        }
    }
}
