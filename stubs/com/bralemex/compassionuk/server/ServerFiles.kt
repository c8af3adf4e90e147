package com.bralemex.compassionuk.server

import java.io.ByteArrayOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/**
 * The files the replacement API server makes itself: solid-colour PNG images, silent MP3 audio and
 * PDF documents with text pages and JPEG image pages. Also the multipart/form-data reader.
 */
object ServerFiles {

    /** A w x h PNG filled with one RGB colour; [circle] draws a disc of it on white instead. */
    fun png(w: Int, h: Int, rgb: Int, circle: Boolean = false): ByteArray {
        val raw = ByteArrayOutputStream()
        val r = (rgb shr 16) and 255; val g = (rgb shr 8) and 255; val b = rgb and 255
        val cx = w / 2.0; val cy = h / 2.0; val rad = minOf(w, h) / 2.0
        for (y in 0 until h) {
            raw.write(0)
            for (x in 0 until w) {
                val inside = !circle || (x + 0.5 - cx) * (x + 0.5 - cx) + (y + 0.5 - cy) * (y + 0.5 - cy) <= rad * rad
                if (inside) { raw.write(r); raw.write(g); raw.write(b) } else { raw.write(255); raw.write(255); raw.write(255) }
            }
        }
        val z = ByteArrayOutputStream()
        DeflaterOutputStream(z).use { it.write(raw.toByteArray()) }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val ihdr = ByteArrayOutputStream()
        writeInt(ihdr, w); writeInt(ihdr, h); ihdr.write(8); ihdr.write(2); ihdr.write(0); ihdr.write(0); ihdr.write(0)
        chunk(out, "IHDR", ihdr.toByteArray())
        chunk(out, "IDAT", z.toByteArray())
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun writeInt(o: ByteArrayOutputStream, v: Int) {
        o.write(v ushr 24); o.write((v ushr 16) and 255); o.write((v ushr 8) and 255); o.write(v and 255)
    }

    private fun chunk(o: ByteArrayOutputStream, type: String, data: ByteArray) {
        writeInt(o, data.size)
        val t = type.toByteArray(Charsets.ISO_8859_1)
        o.write(t); o.write(data)
        val crc = CRC32(); crc.update(t); crc.update(data)
        writeInt(o, crc.value.toInt())
    }

    /**
     * Silent MPEG-1 Layer III audio (128 kbit/s, 44.1 kHz, mono): frames whose side information and
     * main data are all zero, which decoders play as silence.
     */
    fun mp3(seconds: Int): ByteArray {
        val frames = seconds * 44100 / 1152 + 1
        val frame = ByteArray(417)
        frame[0] = 0xFF.toByte(); frame[1] = 0xFB.toByte(); frame[2] = 0x90.toByte(); frame[3] = 0xC0.toByte()
        val out = ByteArrayOutputStream(frames * frame.size)
        repeat(frames) { out.write(frame) }
        return out.toByteArray()
    }

    /** Width, height and colour components of a baseline or progressive JPEG, or null. */
    fun jpegSize(b: ByteArray): Triple<Int, Int, Int>? {
        if (b.size < 4 || (b[0].toInt() and 255) != 0xFF || (b[1].toInt() and 255) != 0xD8) return null
        var i = 2
        while (i + 9 < b.size) {
            if ((b[i].toInt() and 255) != 0xFF) { i++; continue }
            val m = b[i + 1].toInt() and 255
            if (m == 0xFF) { i++; continue }
            val len = ((b[i + 2].toInt() and 255) shl 8) or (b[i + 3].toInt() and 255)
            if (m in 0xC0..0xCF && m != 0xC4 && m != 0xC8 && m != 0xCC) {
                val h = ((b[i + 5].toInt() and 255) shl 8) or (b[i + 6].toInt() and 255)
                val w = ((b[i + 7].toInt() and 255) shl 8) or (b[i + 8].toInt() and 255)
                return Triple(w, h, b[i + 9].toInt() and 255)
            }
            i += 2 + len
        }
        return null
    }

    /**
     * An A4 PDF: the title and the text (wrapped, Helvetica) on as many pages as it needs, then one
     * page per JPEG image, scaled to fit. Images that are not JPEG are named in the text instead.
     */
    fun pdf(title: String, text: String, images: List<ByteArray> = emptyList()): ByteArray {
        val lines = ArrayList<String>()
        for (para in text.replace("\r", "").split("\n")) {
            var rest = para
            if (rest.isEmpty()) lines.add("")
            while (rest.isNotEmpty()) {
                if (rest.length <= 85) { lines.add(rest); break }
                var cut = rest.lastIndexOf(' ', 85)
                if (cut <= 0) cut = 85
                lines.add(rest.substring(0, cut)); rest = rest.substring(cut).trimStart()
            }
        }
        val jpegs = images.mapNotNull { img -> jpegSize(img)?.let { img to it } }
        if (jpegs.size < images.size) lines.add("(${images.size - jpegs.size} attached image(s) not in JPEG form)")
        val pages = ArrayList<String>()
        val perPage = 46
        var idx = 0
        do {
            val sb = StringBuilder("BT /F1 11 Tf 14 TL 56 780 Td ")
            if (idx == 0) sb.append("/F1 16 Tf (").append(esc(title)).append(") Tj T* T* /F1 11 Tf ")
            for (l in lines.subList(idx, minOf(lines.size, idx + perPage))) sb.append("(").append(esc(l)).append(") Tj T* ")
            sb.append("ET")
            pages.add(sb.toString()); idx += perPage
        } while (idx < lines.size)
        val objs = ArrayList<ByteArray>()
        // 1 catalog, 2 pages, 3 font, then per text page: page + content; per image: page + content + image
        val kids = ArrayList<Int>()
        var next = 4
        val body = ArrayList<Pair<Int, ByteArray>>()
        for (p in pages) {
            val pageId = next++; val contId = next++
            kids.add(pageId)
            body.add(pageId to "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents $contId 0 R >>".toByteArray(Charsets.ISO_8859_1))
            body.add(contId to stream("", p.toByteArray(Charsets.ISO_8859_1)))
        }
        for ((img, size) in jpegs) {
            val pageId = next++; val contId = next++; val imgId = next++
            kids.add(pageId)
            val (w, h, comps) = size
            val scale = minOf(483.0 / w, 730.0 / h, 1.0).let { if (w * it < 100) minOf(483.0 / w, 730.0 / h) else it }
            val dw = w * scale; val dh = h * scale
            val draw = String.format(java.util.Locale.ROOT, "q %.2f 0 0 %.2f %.2f %.2f cm /Im1 Do Q", dw, dh, (595 - dw) / 2, 842 - 56 - dh)
            body.add(pageId to "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /XObject << /Im1 $imgId 0 R >> >> /Contents $contId 0 R >>".toByteArray(Charsets.ISO_8859_1))
            body.add(contId to stream("", draw.toByteArray(Charsets.ISO_8859_1)))
            val cs = when (comps) { 1 -> "/DeviceGray"; 4 -> "/DeviceCMYK"; else -> "/DeviceRGB" }
            body.add(imgId to stream("/Type /XObject /Subtype /Image /Width $w /Height $h /ColorSpace $cs /BitsPerComponent 8 /Filter /DCTDecode", img))
        }
        objs.add("<< /Type /Catalog /Pages 2 0 R >>".toByteArray(Charsets.ISO_8859_1))
        objs.add("<< /Type /Pages /Kids [${kids.joinToString(" ") { "$it 0 R" }}] /Count ${kids.size} >>".toByteArray(Charsets.ISO_8859_1))
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>".toByteArray(Charsets.ISO_8859_1))
        body.sortBy { it.first }
        objs.addAll(body.map { it.second })
        val out = ByteArrayOutputStream()
        out.write("%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n".toByteArray(Charsets.ISO_8859_1))
        val offsets = IntArray(objs.size)
        for ((i, o) in objs.withIndex()) {
            offsets[i] = out.size()
            out.write("${i + 1} 0 obj\n".toByteArray(Charsets.ISO_8859_1)); out.write(o); out.write("\nendobj\n".toByteArray(Charsets.ISO_8859_1))
        }
        val xref = out.size()
        val sb = StringBuilder("xref\n0 ${objs.size + 1}\n0000000000 65535 f \n")
        for (off in offsets) sb.append(String.format("%010d 00000 n \n", off))
        sb.append("trailer\n<< /Size ${objs.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        out.write(sb.toString().toByteArray(Charsets.ISO_8859_1))
        return out.toByteArray()
    }

    private fun stream(dict: String, data: ByteArray): ByteArray {
        val o = ByteArrayOutputStream()
        o.write("<< $dict /Length ${data.size} >>\nstream\n".toByteArray(Charsets.ISO_8859_1))
        o.write(data); o.write("\nendstream".toByteArray(Charsets.ISO_8859_1))
        return o.toByteArray()
    }

    /** A PDF string literal body: Latin-1 only (other characters become '?'), with ( ) \ escaped. */
    private fun esc(s: String): String {
        val sb = StringBuilder()
        for (c in s) {
            when {
                c == '(' || c == ')' || c == '\\' -> sb.append('\\').append(c)
                c == '\u2019' || c == '\u2018' -> sb.append('\'')
                c == '\u201c' || c == '\u201d' -> sb.append('"')
                c == '\t' -> sb.append("    ")
                c.code < 32 -> {}
                c.code > 255 -> sb.append('?')
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    class Part(val name: String, val filename: String?, val contentType: String?, val data: ByteArray) {
        fun text() = String(data, Charsets.UTF_8)
    }

    /** The parts of a multipart/form-data body. */
    fun multipart(body: ByteArray, contentType: String): List<Part> {
        val b = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1) ?: return emptyList()
        val delim = "--$b".toByteArray(Charsets.ISO_8859_1)
        val parts = ArrayList<Part>()
        var pos = indexOf(body, delim, 0)
        while (pos >= 0) {
            var start = pos + delim.size
            if (start + 1 < body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
            if (start + 1 < body.size && body[start] == '\r'.code.toByte()) start += 2 else if (start < body.size && body[start] == '\n'.code.toByte()) start += 1
            val end = indexOf(body, delim, start)
            if (end < 0) break
            val headEnd = indexOf(body, "\r\n\r\n".toByteArray(), start)
            if (headEnd in start until end) {
                val head = String(body, start, headEnd - start, Charsets.UTF_8)
                var dataEnd = end
                if (dataEnd >= 2 && body[dataEnd - 2] == '\r'.code.toByte() && body[dataEnd - 1] == '\n'.code.toByte()) dataEnd -= 2
                val data = body.copyOfRange(headEnd + 4, maxOf(headEnd + 4, dataEnd))
                val name = Regex("(?i)name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: ""
                val filename = Regex("(?i)filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                val type = Regex("(?im)^content-type:\\s*(.+)$").find(head)?.groupValues?.get(1)?.trim()
                parts.add(Part(name, filename, type, data))
            }
            pos = end
        }
        return parts
    }

    private fun indexOf(h: ByteArray, n: ByteArray, from: Int): Int {
        var i = from
        outer@ while (i <= h.size - n.size) {
            for (j in n.indices) if (h[i + j] != n[j]) { i++; continue@outer }
            return i
        }
        return -1
    }
}
