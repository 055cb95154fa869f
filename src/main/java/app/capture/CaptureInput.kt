package app.capture

import app.imaging.ImagePacket

/** A captured frame to encode as JPEG: the frame's packet and the JPEG quality (1-100). */
class CaptureInput(@JvmField val packet: ImagePacket, @JvmField val jpegQuality: Int)
