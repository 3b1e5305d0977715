package app.math

// Equivalent to java.lang.Math.addExact.
// Adds two integers. Throws exception when overflow occurs.
internal fun Int.addIntExact(y: Int): Int {
    val result = this + y
    // Overflow happened only if both operands share a sign that the result lacks; each xor is
    // negative when the result's sign differs from that operand's. Example: MAX_VALUE + 1 wraps to
    // MIN_VALUE, both xors are negative, so it throws.
    if ((this xor result) and (y xor result) < 0) {
        throw ArithmeticException("integer overflow")
    }
    return result
}

// Equivalent to java.lang.Math.addExact.
// Adds two long integers. Throws exception when overflow occurs.
internal fun Long.addLongExact(y: Long): Long {
    val result = this + y
    // Same sign test as the Int version: overflow only when both operands differ in sign from the
    // wrapped result.
    if ((this xor result) and (y xor result) < 0) {
        throw ArithmeticException("long overflow")
    }
    return result
}

// Equivalent to java.lang.Math.decrementExact.
// Subtracts 1 from the given integer. Throws exception when overflow occurs.
internal fun Int.decrementIntExact(): Int {
    // MIN_VALUE is the only input whose decrement wraps, to MAX_VALUE.
    if (this == Int.MIN_VALUE) {
        throw ArithmeticException("integer overflow")
    }
    return this - 1
}

// Equivalent to java.lang.Math.decrementExact.
// Subtracts 1 from the given long integer. Throws exception when overflow occurs.
internal fun Long.decrementLongExact(): Long {
    if (this == Long.MIN_VALUE) {
        throw ArithmeticException("long overflow")
    }
    return this - 1
}

// Equivalent to java.lang.Math.floorDiv.
// Divides the first number by the second, rounding the result down towards negative infinity.
internal fun Int.floorDivInt(y: Int): Int {
    val r = this / y;
    // Integer division truncates toward zero, so when signs differ and there is a remainder the
    // quotient is one too high. Example: -7 / 2 gives -3, corrected to -4. A zero divisor throws
    // ArithmeticException from the division itself.
    if ((this xor y) < 0 && r * y != this)
        return r - 1;
    return r;
}

// Equivalent to java.lang.Math.floorDiv.
// Divides the first long integer by the second, rounding the result down towards negative infinity.
internal fun Long.floorDivLong(y: Long): Long {
    val r = this / y;
    // Same correction as the Int version: truncated quotient is lowered by one when signs differ
    // and the division is inexact.
    if ((this xor y) < 0 && r * y != this)
        return r - 1;
    return r;
}

// Equivalent to java.lang.Math.floorMod.
// Divides the first number by the second and return the floored modulo.
internal fun Int.floorModInt(y: Int): Int {
    // Result takes the divisor's sign. Example: -7 floorMod 2 is -7 - (-4 * 2) = 1, whereas -7 % 2
    // is -1.
    return this - floorDivInt(y) * y;
}

// Equivalent to java.lang.Math.floorMod.
// Divides the first long integer by the second and return the floored modulo.
internal fun Long.floorModLong(y: Long): Long {
    return this - floorDivLong(y) * y;
}

// Equivalent to java.lang.Math.incrementExact.
// Adds 1 to the given integer. Throws exception when overflow occurs.
internal fun Int.incrementIntExact(): Int {
    // MAX_VALUE is the only input whose increment wraps, to MIN_VALUE.
    if (this == Int.MAX_VALUE) {
        throw ArithmeticException("integer overflow")
    }
    return this + 1
}

// Equivalent to java.lang.Math.incrementExact.
// Adds 1 to the given long integer. Throws exception when overflow occurs.
internal fun Long.incrementLongExact(): Long {
    if (this == Long.MAX_VALUE) {
        throw ArithmeticException("long overflow")
    }
    return this + 1
}

// Equivalent to java.lang.Math.multiplyExact.
// Multiplies two integers. Throws exception when overflow occurs.
internal fun Int.multiplyIntExact(y: Int): Int {
    // Widening one operand makes the product exact in 64 bits; any value that changes when
    // narrowed back to Int overflowed.
    val result = this * y.toLong()
    val r = result.toInt()
    if (r.toLong() != result) {
        throw ArithmeticException("integer overflow")
    }
    return r
}

// Equivalent to java.lang.Math.multiplyExact.
// Multiplies two long integers. Throws exception when overflow occurs.
internal fun Long.multiplyLongExact(y: Long): Long {
    val result = this * y
    val ax = Math.abs(this)
    val ay = Math.abs(y)
    // If both magnitudes fit in 31 bits the product is below 2^62 and cannot overflow, so the
    // division check is skipped. Math.abs(MIN_VALUE) stays negative, which still sets the high
    // bits and forces the check.
    if ((ax or ay) ushr 31 != 0L) {
        // Some bits greater than 2^31 that might cause overflow
        // Check the result using the divide operator
        // and check for the special case of Long.MIN_VALUE * -1
        if (y != 0L && result / y != this || this == Long.MIN_VALUE && y == -1L) {
            throw ArithmeticException("long overflow")
        }
    }
    return result
}

// Equivalent to java.lang.Math.negateExact.
// Negates an integer. Throws exception when overflow occurs (-Int.MIN_VALUE).
internal fun Int.negateIntExact(): Int {
    // -MIN_VALUE is not representable and would wrap back to MIN_VALUE.
    if (this == Int.MIN_VALUE) {
        throw ArithmeticException("integer overflow")
    }
    return -this
}

// Equivalent to java.lang.Math.negateExact.
// Negates a long integer. Throws exception when overflow occurs (-Long.MIN_VALUE).
internal fun Long.negateLongExact(): Long {
    if (this == Long.MIN_VALUE) {
        throw ArithmeticException("long overflow")
    }
    return -this
}

// Equivalent to java.lang.Math.subtractExact.
// Subtracts an integer from another. Throws exception when overflow occurs.
internal fun Int.subtractIntExact(y: Int): Int {
    val result = this - y
    // Subtraction overflows only when the operands have different signs and the result's sign
    // differs from the minuend. Example: MIN_VALUE - 1 wraps to MAX_VALUE and throws.
    if ((this xor result) and (y xor this) < 0) {
        throw ArithmeticException("integer overflow")
    }
    return result
}

// Equivalent to java.lang.Math.subtractExact.
// Subtracts a long integer from another. Throws exception when overflow occurs.
internal fun Long.subtractLongExact(y: Long): Long {
    val result = this - y
    if ((this xor result) and (y xor this) < 0) {
        throw ArithmeticException("long overflow")
    }
    return result
}

// Equivalent to java.lang.Math.toIntExact.
// Converts a long integer to an integer. Throws exception when the value does not fit.
internal fun Long.toIntExact(): Int {
    // Narrowing keeps the low 32 bits; a round trip that changes the value means it did not fit.
    val result = this.toInt()
    if (result.toLong() != this) {
        throw ArithmeticException("integer overflow")
    } else {
        return result
    }
}
