package e1

import androidx.room.RoomOpenHelper

/** Room's open callback: creates, validates and migrates the schema that the delegate describes. */
class r_2(configuration: c_2, delegate: RoomOpenHelper.Delegate, identityHash: String, legacyHash: String) :
    RoomOpenHelper(configuration.configuration, delegate, identityHash, legacyHash)
