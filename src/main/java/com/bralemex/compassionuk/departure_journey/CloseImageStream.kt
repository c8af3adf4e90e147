/*
 * Closes the given stream as a DepartureGraduateFragment extension; any IOException from close
 * propagates to the caller.
 */
package com.bralemex.compassionuk.departure_journey

import java.io.OutputStream

fun DepartureGraduateFragment.closeImageStream(fos: OutputStream) {
    fos.close();
}
