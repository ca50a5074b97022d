/*
 * Converts between tagged strings and operand objects. parseWithOptions dispatches on the tags
 * Fraction:, Entry: and FromFraction: and on a Percent: infix, building a MixedFraction,
 * SignedInputOperand, PercentOperand or RealOperand; format writes the same tags back. normalize
 * runs a string through both, turning the locale decimal separator into '.'. parse turns any
 * exception into RealOperand.EMPTY.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public final class FractionParser
{
    /**
     * Compiled lazily on its first use in parseMixedFraction and reused after that; it is not
     * synchronized.
     */
    public static Pattern colonPattern;

    public static Collection2 parse(final String input) {
        try {
            return parseWithOptions(input, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return RealOperand.EMPTY;
        }
    }

    public static Collection2 parseWithOptions(String input, boolean appliesLocalProcessing) {
        final boolean fractionPrefix = input.startsWith("Fraction:");

        // This check comes before every tag, so Fraction:Error maps to MixedFraction.MAX_VALUE and
        // any other text containing Error maps to RealOperand.ERROR.
        if (input.contains("Error")) {
            if (fractionPrefix) {
                return MixedFraction.MAX_VALUE;
            }
            return RealOperand.ERROR;
        }

        if (fractionPrefix) {
            // 9 is the length of Fraction:. For Fraction:Entry:1:2:3, this leaves Entry:1:2:3, and
            // stripping the 6 characters of Entry: leaves 1:2:3.
            String fractionPart = input.substring(9);
            final boolean inputMode = fractionPart.startsWith("Entry:");
            if (inputMode) {
                fractionPart = fractionPart.substring(6);
            }
            final MixedFraction fraction;
            if (ExceptionUtils.isNullOrEmpty(fractionPart)) {
                fraction = new MixedFraction();
            } else {
                fraction = parseMixedFraction(fractionPart);
                // A body that does not split into exactly three parts returns a fresh
                // MixedFraction, before simplified is set.
                if (fraction == null) {
                    return new MixedFraction();
                }
            }
            // Entry: marks a fraction still being typed, so it stays unsimplified; format writes
            // it back with the Fraction:Entry: prefix.
            fraction.simplified = !inputMode;
            return fraction;
        }

        if (ExceptionUtils.isNullOrEmpty( input)) {
            return RealOperand.EMPTY;
        }

        // Tested before separator conversion, so signed input keeps the locale separator.
        if (input.startsWith("Entry:")) {
            return parseSignedInput(input);
        }

        // On failure, convertToPlainSeparator returns null, which then reaches the emptiness check
        // below.
        if (appliesLocalProcessing && ! ExceptionUtils.isNullOrEmpty( input)) {
            input = convertToPlainSeparator(input);
        }

        if (! ExceptionUtils.isNullOrEmpty( input)) {
            if (input.startsWith("FromFraction:")) {
                return parseMixed(input);
            }
            // Matched anywhere in the text, not only at the start: 50Percent:200 becomes value 50
            // with percentage 200.
            if (input.contains("Percent:")) {
                return parsePercent(input);
            }
            return parseRealOperand(input);
        }

        return RealOperand.EMPTY;
    }

    private static String convertToPlainSeparator(final String input) {

        try {
            return input.replace(NumberFormats.current().getDecimalSeparator(), '.');
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static Collection2 parseRealOperand(final String input) {
        final DecimalNumber graphNumber = new DecimalNumber(input);
        return new RealOperand(graphNumber);
    }

    private static Collection2 parsePercent(final String s) {
        // A limit of 2 splits at the first Percent: only, so everything after it forms the
        // percentage.
        final String[] split = s.split("Percent:", 2);
        return new PercentOperand(new DecimalNumber(split[0]), new RealOperand(new DecimalNumber(split[1])));
    }

    // Returns null when the text is not made of three colon-separated parts.
    private static MixedFraction parseMixedFraction(final String s) {
        if (colonPattern == null) {
            colonPattern = Pattern.compile(":");
        }
        // A limit of -1 keeps trailing empty parts, so 1:2: still counts as three parts, with an
        // empty denominator.
        ArrayList parts = new ArrayList<>(Arrays.asList(colonPattern.split(s, -1)));
        if (parts.size() != 3) {
            return null;
        }
        return new MixedFraction((String) parts.get(0), (String) parts.get(1), (String) parts.get(2));
    }

    /**
     * Parses the whole string once it holds at least one digit, so -5 parses while - or an empty
     * string gives DecimalNumber.EMPTY.
     */
    public static DecimalNumber parseNumber(final String s) {
        if (!ExceptionUtils.isNullOrEmpty( s)) {
            for (int i = 0; i < s.length(); ++i) {
                if (Character.isDigit(s.charAt(i))) {
                    return new DecimalNumber(s);
                }
            }
        }
        return DecimalNumber.EMPTY;
    }

    /**
     * 6 is the length of Entry:. Entry:-12 gives sign - and digits 12, while Entry:12 gives an
     * empty sign.
     */
    private static Collection2 parseSignedInput(final String input) {
        String truncated = input.substring(6);
        String sign = "-";
        if (truncated.startsWith(sign)) {
            truncated = truncated.substring(1);
        } else {
            sign = "";
        }

        return new SignedInputOperand(sign, truncated);

    }

    private static Collection2 parseMixed(final String s) {
        // 13 is the length of FromFraction:; the rest is read as a decimal and turned into a mixed
        // fraction.
        final DecimalNumber graphNumber = new DecimalNumber(s.substring(13));

        BigNumbers locator = BigNumbers.INSTANCE;
        BigNumbers.Entry local = locator.new Entry(graphNumber.value);
        return new MixedFraction(local);
    }

    /**
     * The inverse of parseWithOptions. Null input, or a SignedInputOperand flagged plain, gives an
     * empty string.
     */
    public static String format(final Collection2 f) {
        String empty = "";
        if (f != null) {
            boolean mixed = f.isMixed();
            boolean error = f.isError();
            String prefix = "Fraction:";
            if (error) {
                // A mixed error becomes Fraction:Error; any other error becomes Error.
                return (mixed ? "Fraction:" : empty).concat("Error");
            }
            if (mixed) {
                if (!f.isSimplified()) {
                    prefix = "Fraction:Entry:";
                }
                DecimalValueSource source = (DecimalValueSource) f;
                // An empty mixed fraction writes only its prefix, which parseWithOptions reads
                // back as a blank MixedFraction.
                if (f.isEmpty()) {
                    return prefix;
                }
                return StringConcat.concat(prefix, convertToString(source));
            }
            Collection2 operand = (NumberedEntity) f;
            if (!(operand instanceof SignedInputOperand)) {
                String text;
                if (operand.isEmpty()) {
                    text = "";
                } else {
                    text = operand.getValue().value.toString();
                }
                if (operand instanceof PercentOperand) {
                    Collection2 percentage = ((PercentOperand) operand).percentage;
                    // Value 50 with percentage 200 becomes 50Percent:200, the form parsePercent
                    // splits. With no percentage, only the value is written.
                    return StringConcat.concat(text, percentage != null ? StringConcat.concat("Percent:", percentage.getValue().value.toString()) : empty);
                }
                return text;
            }
            SignedInputOperand signed = (SignedInputOperand) operand;
            if (!signed.plain) {
                return StringConcat.concat("Entry:", signed.sign, signed.digits);
            }
        }
        return "";
    }
    private static String convertToString(final DecimalValueSource mixed) {
        // Writes whole:numerator:denominator, the three-part form parseMixedFraction expects.
        return StringConcat.concat( (mixed.getWhole()) ,":"  , (mixed.getNumerator()) , ":"
                ,      (mixed.getDenominator()));
    }
    /**
     * Null or empty input comes back unchanged.
     */
    public static String normalize(final String s) {
        if (ExceptionUtils.isNullOrEmpty(s)) {
            return s;
        }
        return format(parseWithOptions(s, true));
    }



}
