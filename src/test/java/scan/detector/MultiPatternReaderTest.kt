package scan.detector

import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.Decoder
import org.junit.Assert.assertEquals
import org.junit.Test

class MultiPatternReaderTest {
    @Test
    fun findsBothCodesOfOneImage() {
        val first = QRCodeWriter().encode("first code", BarcodeFormat.QR_CODE, 200, 200)
        val second = QRCodeWriter().encode("second code", BarcodeFormat.QR_CODE, 200, 200)
        val image = BitMatrix(440, 220)
        for (x in 0 until 200) for (y in 0 until 200) {
            if (first.get(x, y)) image.set(x + 10, y + 10)
            if (second.get(x, y)) image.set(x + 230, y + 10)
        }
        val found = MultiPatternReader(image).decodeMultiple(mapOf(DecodeHintType.TRY_HARDER to true))
        val texts = found.map { Decoder().decode(it.bits).text }.sorted()
        assertEquals(listOf("first code", "second code"), texts)
    }
}
