/*
 * Flushes the given stream's buffered bytes to its target without closing it, as a
 * DepartureGraduateFragment extension.
 */
package com.bralemex.compassionuk.departure_journey

import java.io.OutputStream

fun DepartureGraduateFragment.flushImageStream(fos: OutputStream) {
    fos.flush();
}
