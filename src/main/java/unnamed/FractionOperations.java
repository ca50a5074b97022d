/*
 * Performs fraction arithmetic on MixedNumbers and logs each intermediate form to a step log.
 * addOrSubtract first brings both operands to their least common denominator. multiplyFractions
 * first logs the mixed-to-improper conversion and any cancellation inside each operand, then
 * multiplies. Both finish in reduceFraction, which divides out the gcd, logs the reduced fraction
 * and an improper result's mixed form, and calls finish on the log. logConversion changes the
 * MixedNumber arguments in place.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Locale;

public class FractionOperations {
    public final PreferencesStore stepLog;

    public FractionOperations(final PreferencesStore stepLog) {
        this.stepLog = stepLog;
    }

    public static FractionText toImproperText(final MixedNumber mixedNumber) {
        // Builds "|whole|*denominator+numerator": whole -2 with 1/3 gives "2*3+1". A negative
        // whole wraps it as "-(2*3+1)".
        String string = String.format(Locale.US, "%d*%d+%d", mixedNumber.getWhole().abs(), mixedNumber.getDenominator(), mixedNumber.getNumerator());
        if (mixedNumber.getWhole().compareTo(BigInteger.ZERO) < 0) {
            final StringBuilder sb = new StringBuilder("-(");
            sb.append(string);
            sb.append(")");
            string = sb.toString();
        }
        // With a zero whole part, the plain numerator over denominator is used instead of the
        // expression.
        if (!mixedNumber.getWhole().equals(BigInteger.ZERO)) {
            return new FractionText(string, mixedNumber.getDenominator().toString());
        }
        return new FractionText(mixedNumber.getNumerator(), mixedNumber.getDenominator());
    }

    public static MixedNumber reduceParts(final MixedNumber mixedNumber) {
        // Cancels the gcd of the fractional part only and keeps the whole part: whole 1 with 4/6
        // becomes 1 with 2/3. A zero numerator gives a gcd equal to the denominator, so 0/6
        // becomes 0/1.
        final BigInteger gcd = mixedNumber.getNumerator().gcd(mixedNumber.getDenominator());
        return new MixedNumber(mixedNumber.getWhole(), mixedNumber.getNumerator().divide(gcd), mixedNumber.getDenominator().divide(gcd));
    }

    public final MixedNumber reduceFraction(BigInteger numerator, BigInteger denominator, final boolean b, final boolean b2) {
        MixedNumber mixedNumber;
        // A zero numerator logs 0 over the denominator and returns MixedNumber.ZERO.
        if (!BigInteger.ZERO.equals(numerator)) {
            final BigInteger gcd = numerator.gcd(denominator);
            // For 12/8 the gcd is 4. The method logs 12/8 unless b is set without b2, then "3*4"
            // over "2*4", then 3/2, and continues with 3/2.
            if (gcd.compareTo(BigInteger.ONE) > 0) {
                final BigInteger divide = numerator.divide(gcd);
                final BigInteger divide2 = denominator.divide(gcd);
                if (!b || b2) {
                    this.stepLog.addStep(new ResultStep(numerator, denominator));
                }
                this.stepLog.addStep(new ResultStep(StringConcat.concat(String.valueOf(divide), "*", String.valueOf(gcd)), StringConcat.concat(String.valueOf(divide2), "*", String.valueOf(gcd))));
                this.stepLog.addStep(new ResultStep(divide, divide2));
                numerator = divide;
                denominator = divide2;
            }
            else if (numerator.abs().compareTo(denominator.abs()) >= 0 && !b) {
                this.stepLog.addStep(new ResultStep(numerator, denominator));
            }
            mixedNumber = new MixedNumber(numerator, denominator);
            // An improper result whose denominator is not 1 is also logged in mixed form. Only a
            // separate copy is converted with toMixedFraction.
            if (numerator.abs().compareTo(denominator.abs()) > 0 && !denominator.equals(BigInteger.ONE)) {
                final MixedNumber mixedNumber2 = new MixedNumber(numerator, denominator);
                mixedNumber2.toMixedFraction();
                this.stepLog.addStep(new ResultStep(toImproperText(mixedNumber2)));
            }
        }
        else {
            this.stepLog.addStep(new ResultStep(numerator, denominator));
            mixedNumber = MixedNumber.ZERO;
        }
        // finish runs on every path, including the zero one.
        this.stepLog.finish();
        return mixedNumber;
    }

    public final MixedNumber addOrSubtract(final Operation operation, final MixedNumber mixedNumber, final MixedNumber mixedNumber2) {
        final BigInteger b = mixedNumber.getDenominator();
        final BigInteger b2 = mixedNumber2.getDenominator();
        // The least common denominator is a*b/gcd. 1/4 and 1/6 give 12, scale factors 3 and 2, and
        // scaled numerators 3 and 2.
        final BigInteger divide = b.multiply(b2).divide(b.gcd(b2));
        final BigInteger divide2 = divide.divide(mixedNumber.getDenominator());
        final BigInteger divide3 = divide.divide(mixedNumber2.getDenominator());
        final BigInteger multiply = mixedNumber.getNumerator().multiply(divide2);
        final BigInteger multiply2 = mixedNumber2.getNumerator().multiply(divide3);
        BigInteger subtract;
        if (operation == Operation.Add) {
            subtract = multiply.add(multiply2);
        }
        else {
            // Only Add and Subtract are accepted; any other Operation throws
            // UnsupportedOperationException.
            if (operation != Operation.Subtract) {
                throw new UnsupportedOperationException();
            }
            subtract = multiply.subtract(multiply2);
        }
        // The scaling steps are logged only when the denominators differ.
        if (!mixedNumber.getDenominator().equals(mixedNumber2.getDenominator())) {
            this.stepLog.addStep(new OperationStep(operation, new FractionText(StringConcat.concat(String.valueOf(mixedNumber.getNumerator()), "*", String.valueOf(divide2)), divide.toString()), new FractionText(StringConcat.concat(String.valueOf(mixedNumber2.getNumerator()), "*", String.valueOf(divide3)), divide.toString())));
            this.stepLog.addStep(new OperationStep(operation, new FractionText(multiply, divide), new FractionText(multiply2, divide)));
        }
        // Always logs "(a sign b)" over the common denominator before reducing, for example scaled
        // numerators 3 and 2 over 12.
        this.stepLog.addStep(new ResultStep(new FractionText(StringHelper.concatenate("(", String.valueOf(multiply), operation.getSign(), String.valueOf(multiply2), ")"), divide.toString())));
        return this.reduceFraction(subtract, divide, false, false);
    }

    public final void logConversion(final Operation operation, final MixedNumber mixedNumber, final MixedNumber mixedNumber2) {
        // Rescaled operands are logged only if rescaling changed one of them. The original
        // operands are logged as well when either denominator is not 1.
        if (mixedNumber.hasScale() || mixedNumber2.hasScale()) {
            final MixedNumber normalized = mixedNumber.rescale();
            final MixedNumber normalized2 = mixedNumber2.rescale();
            if (!normalized.equals(mixedNumber) || !normalized2.equals(mixedNumber2)) {
                this.stepLog.addStep(new OperationStep(operation, normalized, normalized2));
            }
            if (!BigInteger.ONE.equals(mixedNumber.getDenominator()) || !BigInteger.ONE.equals(mixedNumber2.getDenominator())) {
                this.stepLog.addStep(new OperationStep(operation, mixedNumber, mixedNumber2));
            }
        }
        // If either whole part is nonzero, both operands are logged in "whole*den+num" form,
        // converted in place with toImproperFraction, and logged again as improper fractions.
        if (!mixedNumber.getWhole().equals(BigInteger.ZERO) || !mixedNumber2.getWhole().equals(BigInteger.ZERO)) {
            this.stepLog.addStep(new OperationStep(operation, toImproperText(mixedNumber), toImproperText(mixedNumber2)));
            mixedNumber.toImproperFraction();
            mixedNumber2.toImproperFraction();
            this.stepLog.addStep(new OperationStep(operation, mixedNumber, mixedNumber2));
        }
    }

    /**
     * For 4/6 and 3/5 this logs "2*2" over "3*2" next to "3" over "5", then 2/3 and 3/5. A gcd of
     * 1 adds no "*" factor. Nothing is logged when both gcds are 1, and the arguments are not
     * modified.
     */
    public final void logCancellation(final Operation operation, final MixedNumber mixedNumber, final MixedNumber mixedNumber2) {
        final MixedNumber reduced = reduceParts(mixedNumber);
        final MixedNumber reduced2 = reduceParts(mixedNumber2);
        final BigInteger gcd = mixedNumber.getDenominator().gcd(mixedNumber.getNumerator());
        final BigInteger gcd2 = mixedNumber2.getDenominator().gcd(mixedNumber2.getNumerator());
        if (!gcd.equals(BigInteger.ONE) || !gcd2.equals(BigInteger.ONE)) {
            this.stepLog.addStep(new OperationStep(operation, new FractionText(String.valueOf(reduced.getNumerator()) + (gcd.equals(BigInteger.ONE) ? "" : ("*" + gcd)), String.valueOf(reduced.getDenominator()) + (gcd.equals(BigInteger.ONE) ? "" : ("*" + gcd))), new FractionText(String.valueOf(reduced2.getNumerator()) + (gcd2.equals(BigInteger.ONE) ? "" : ("*" + gcd2)), String.valueOf(reduced2.getDenominator()) + (gcd2.equals(BigInteger.ONE) ? "" : ("*" + gcd2)))));
            this.stepLog.addStep(new OperationStep(operation, new FractionText(reduced.getNumerator(), reduced.getDenominator()), new FractionText(reduced2.getNumerator(), reduced2.getDenominator())));
        }
    }

    public final MixedNumber multiplyFractions(MixedNumber reduceFraction, final MixedNumber mixedNumber) {
        if (reduceFraction == null) {
            throw new UnsupportedOperationException();
        }
        // Order matters: logConversion may make both arguments improper in place before
        // logCancellation and reduceParts read them.
        this.logConversion(Operation.Multiply, reduceFraction, mixedNumber);
        this.logCancellation(Operation.Multiply, reduceFraction, mixedNumber);
        final MixedNumber reduced = reduceParts(reduceFraction);
        final MixedNumber reduced2 = reduceParts(mixedNumber);
        // If either reduced numerator is zero, ZERO is returned without calling reduceFraction, so
        // finish is not called on that path.
        if (!reduced.getNumerator().equals(BigInteger.ZERO) && !reduced2.getNumerator().equals(BigInteger.ZERO)) {
            BigInteger multiply = reduced.getNumerator().multiply(reduced2.getNumerator());
            final BigInteger multiply2 = reduced.getDenominator().multiply(reduced2.getDenominator());
            // The product line is skipped only when the first denominator and the second numerator
            // are both 1.
            if (!BigInteger.ONE.equals(reduced.getDenominator()) || !BigInteger.ONE.equals(reduced2.getNumerator())) {
                this.stepLog.addStep(new ResultStep(new FractionText(StringConcat.concat(String.valueOf(reduced.getNumerator()), "*", String.valueOf(reduced2.getNumerator())), StringConcat.concat(String.valueOf(reduced.getDenominator()), "*", String.valueOf(reduced2.getDenominator())))));
            }
            // Cross-cancellation shortcut. For 3/4 * 5/3 the first numerator equals the second
            // denominator, so 5/4 is reduced directly. Without a match, the full product is
            // reduced.
            if (reduced.getNumerator().equals(reduced2.getDenominator())) {
                reduceFraction = this.reduceFraction(reduced2.getNumerator(), reduced.getDenominator(), false, false);
            }
            else if (reduced.getDenominator().equals(reduced2.getNumerator())) {
                reduceFraction = this.reduceFraction(reduced.getNumerator(), reduced2.getDenominator(), false, false);
            }
            else {
                reduceFraction = this.reduceFraction(multiply, multiply2, false, false);
            }
            return reduceFraction;
        }
        return MixedNumber.ZERO;
    }
}
