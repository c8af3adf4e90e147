// Stand-in for the android-pdf-viewer library (com.github.barteksc.pdfviewer), whose served fork
// needs native pdfium. Helper of PDFView for hosts without android.graphics.pdf.PdfRenderer.
package com.github.barteksc.pdfviewer

import android.util.SizeF
import java.util.zip.Inflater

/**
 * Finds the pages of a PDF file by its page objects (`/Type /Page`), also those packed in
 * compressed object streams, and reads each page's size in points from its (or its page tree's)
 * /MediaBox and /Rotate.
 */
internal object PdfPageParser {

    private val OBJECT = Regex("""(\d+)\s+\d+\s+obj\b(.*?)\bendobj""", RegexOption.DOT_MATCHES_ALL)
    private val TYPE_PAGE = Regex("""/Type\s*/Page(?![A-Za-z])""")
    private val TYPE_PAGES = Regex("""/Type\s*/Pages(?![A-Za-z])""")
    private val TYPE_OBJSTM = Regex("""/Type\s*/ObjStm(?![A-Za-z])""")
    private val MEDIA_BOX = Regex("""/MediaBox\s*\[\s*([-+\d.]+)\s+([-+\d.]+)\s+([-+\d.]+)\s+([-+\d.]+)\s*]""")
    private val ROTATE = Regex("""/Rotate\s+(-?\d+)""")
    private val COUNT = Regex("""/Count\s+(\d+)""")
    private val FIRST = Regex("""/First\s+(\d+)""")
    private val N = Regex("""/N\s+(\d+)""")
    private val STREAM = Regex("""stream\r?\n""")

    /** US Letter, the size assumed when a page names none. */
    private val DEFAULT_SIZE = SizeF(612f, 792f)

    fun pageSizes(bytes: ByteArray): List<SizeF> {
        val text = String(bytes, Charsets.ISO_8859_1)
        // Object number -> body; a later (incrementally updated) version replaces an earlier one.
        val objects = LinkedHashMap<Int, String>()
        for (match in OBJECT.findAll(text)) {
            val number = match.groupValues[1].toInt()
            val body = match.groupValues[2]
            objects.remove(number)
            objects[number] = body
            if (TYPE_OBJSTM.containsMatchIn(dictionaryOf(body))) {
                unpackObjectStream(body)?.forEach { (n, b) -> objects.remove(n); objects[n] = b }
            }
        }
        val pages = ArrayList<String>()
        var treeBox: SizeF? = null
        var treeCount = 0
        for (body in objects.values) {
            val dict = dictionaryOf(body)
            if (TYPE_PAGES.containsMatchIn(dict)) {
                if (treeBox == null) treeBox = mediaBox(dict)
                COUNT.find(dict)?.let { treeCount = maxOf(treeCount, it.groupValues[1].toInt()) }
            } else if (TYPE_PAGE.containsMatchIn(dict)) {
                pages.add(dict)
            }
        }
        val fallback = treeBox ?: DEFAULT_SIZE
        if (pages.isEmpty()) return List(treeCount) { fallback }
        return pages.map { dict ->
            val size = mediaBox(dict) ?: fallback
            val rotate = ROTATE.find(dict)?.groupValues?.get(1)?.toInt() ?: 0
            if (Math.floorMod(rotate, 180) == 90) SizeF(size.height, size.width) else size
        }
    }

    /** The part of an object before its stream data, if any. */
    private fun dictionaryOf(body: String): String {
        val stream = STREAM.find(body) ?: return body
        return body.substring(0, stream.range.first)
    }

    private fun mediaBox(dict: String): SizeF? {
        val m = MEDIA_BOX.find(dict) ?: return null
        val v = m.groupValues.drop(1).map { it.toFloatOrNull() ?: return null }
        return SizeF(Math.abs(v[2] - v[0]), Math.abs(v[3] - v[1]))
    }

    /** The objects of a /FlateDecode object stream as (number, body) pairs, or null. */
    private fun unpackObjectStream(body: String): List<Pair<Int, String>>? {
        val stream = STREAM.find(body) ?: return null
        val dict = body.substring(0, stream.range.first)
        if (!dict.contains("/FlateDecode")) return null
        val first = FIRST.find(dict)?.groupValues?.get(1)?.toInt() ?: return null
        val count = N.find(dict)?.groupValues?.get(1)?.toInt() ?: return null
        val end = body.lastIndexOf("endstream").takeIf { it > stream.range.last } ?: return null
        val data = body.substring(stream.range.last + 1, end).toByteArray(Charsets.ISO_8859_1)
        val content = try {
            inflate(data)
        } catch (e: Exception) {
            return null
        }
        val header = content.substring(0, minOf(first, content.length)).trim()
            .split(Regex("""\s+""")).mapNotNull { it.toIntOrNull() }
        if (header.size < 2 * count) return null
        val result = ArrayList<Pair<Int, String>>()
        for (i in 0 until count) {
            val start = first + header[2 * i + 1]
            val stop = if (i + 1 < count) first + header[2 * i + 3] else content.length
            if (start in 0..stop && stop <= content.length) {
                result.add(header[2 * i] to content.substring(start, stop))
            }
        }
        return result
    }

    private fun inflate(data: ByteArray): String {
        val inflater = Inflater()
        inflater.setInput(data)
        val out = java.io.ByteArrayOutputStream()
        val buffer = ByteArray(8192)
        try {
            while (!inflater.finished()) {
                val n = inflater.inflate(buffer)
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
                out.write(buffer, 0, n)
            }
        } finally {
            inflater.end()
        }
        return String(out.toByteArray(), Charsets.ISO_8859_1)
    }
}
