// Stand-in for the app's own backend server (outside code): answers the requests the app posts, doing
// the work itself. Recognition runs Debian's tesseract-ocr on the posted photo (no tesseract, or nothing
// read: an answer without data, which the app shows as "not recognised"); solving computes the
// arithmetic of the recognised expression exactly (a whole number followed by a fraction is a mixed
// number) and answers the input and the result as text. Integrity tokens are not checked here.
package com.zenrolio.photocalc.backend;

import android.util.Base64;

import com.squareup.moshi.Moshi;
import com.zenrolio.photocalc.integrity.IntegrityRandom;
import com.zenrolio.photocalc.mathpix.DataPair;
import com.zenrolio.photocalc.mathpix.MathPixRequest;
import com.zenrolio.photocalc.mathpix.MathPixResponse;
import com.zenrolio.photocalc.wolfram.Pod;
import com.zenrolio.photocalc.wolfram.QueryResult;
import com.zenrolio.photocalc.wolfram.SubPod;
import com.zenrolio.photocalc.wolfram.WolframRequest;
import com.zenrolio.photocalc.wolfram.WolframResponse;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PhotocalcBackend {
    private static final Pattern TOKEN = Pattern.compile("\\d+|[-+*/()]");
    private static final Pattern MATHML_TOKEN = Pattern.compile("<m[no]>([^<]*)</m[no]>");

    private final Moshi moshi = new Moshi.Builder().build();

    /** GET integrity/random */
    public String nonce() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        return moshi.adapter(IntegrityRandom.class).toJson(
                new IntegrityRandom(new BigInteger(1, bytes).toString(16), System.currentTimeMillis()));
    }

    /** POST mathpix */
    public String mathpix(String body) throws IOException {
        MathPixRequest request = moshi.adapter(MathPixRequest.class).fromJson(body);
        String src = request.src;
        byte[] image = Base64.decode(src.substring(src.indexOf(',') + 1), Base64.DEFAULT);
        List<String> tokens = tokens(TOKEN.matcher(ocr(image).replace('x', '*').replace('×', '*').replace('÷', '/')));
        List<DataPair> data = new ArrayList<>();
        if (!tokens.isEmpty()) {
            StringBuilder mathml = new StringBuilder("<math>");
            for (String t : tokens) {
                String tag = Character.isDigit(t.charAt(0)) ? "mn" : "mo";
                mathml.append('<').append(tag).append('>').append(t).append("</").append(tag).append('>');
            }
            mathml.append("</math>");
            String text = String.join(" ", tokens);
            data.add(new DataPair("svg", "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"" + 12 * text.length()
                    + "\" height=\"24\"><text x=\"0\" y=\"18\">" + text.replace("<", "&lt;") + "</text></svg>"));
            data.add(new DataPair("mathml", mathml.toString()));
        }
        return moshi.adapter(MathPixResponse.class).toJson(new MathPixResponse(null, null, null, null, null, null, null,
                null, null, String.join(" ", tokens), null, data));
    }

    /** POST wolfram: the input is the MathML of the recognised expression. */
    public String wolfram(String body) throws IOException {
        WolframRequest request = moshi.adapter(WolframRequest.class).fromJson(body);
        List<String> tokens = tokens(MATHML_TOKEN.matcher(request.input));
        QueryResult result;
        try {
            BigInteger[] value = new Expression(tokens).parse();
            String input = String.join(" ", tokens);
            String answer = value[1].equals(BigInteger.ONE) ? value[0].toString() : value[0] + "/" + value[1];
            result = new QueryResult(true, 2, Arrays.asList(pod("Input", "Input", 100f, input), pod("Result", "Result", 200f, answer)));
        } catch (ArithmeticException | IllegalArgumentException e) {
            result = new QueryResult(false, 0, Collections.emptyList());
        }
        return moshi.adapter(WolframResponse.class).toJson(new WolframResponse(result));
    }

    /** A pod with its computed text and no picture, so the app shows the text. */
    private static Pod pod(String id, String title, float position, String plaintext) {
        return new Pod(id, title, 1, Collections.singletonList(new SubPod(null, plaintext)), position);
    }

    private static List<String> tokens(Matcher matcher) {
        List<String> tokens = new ArrayList<>();
        while (matcher.find()) tokens.add(matcher.groupCount() > 0 ? matcher.group(1).trim() : matcher.group());
        return tokens;
    }

    /** The text tesseract reads on the photo; empty when it reads nothing or is not installed. */
    private static String ocr(byte[] jpeg) {
        try {
            File file = File.createTempFile("equation", ".jpg");
            try {
                Files.write(file.toPath(), jpeg);
                ProcessBuilder builder = new ProcessBuilder("tesseract", file.getPath(), "stdout", "--psm", "7")
                        .redirectError(ProcessBuilder.Redirect.DISCARD);
                // One thread: tesseract's thread pool slows it down many times over on a busy machine.
                builder.environment().put("OMP_THREAD_LIMIT", "1");
                Process process = builder.start();
                String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                process.waitFor();
                return text.trim();
            } finally {
                file.delete();
            }
        } catch (IOException | InterruptedException e) {
            return "";
        }
    }

    /** Exact rational arithmetic: + - * /, parentheses and mixed numbers; a value is {numerator, denominator}. */
    private static final class Expression {
        private final List<String> tokens;
        private int pos;

        Expression(List<String> tokens) {
            this.tokens = tokens;
        }

        BigInteger[] parse() {
            BigInteger[] value = sum();
            if (pos != tokens.size()) throw new IllegalArgumentException("unexpected " + tokens.get(pos));
            return value;
        }

        private BigInteger[] sum() {
            BigInteger[] a = product();
            while (pos < tokens.size() && (tokens.get(pos).equals("+") || tokens.get(pos).equals("-"))) {
                boolean minus = tokens.get(pos++).equals("-");
                BigInteger[] b = product();
                a = norm(a[0].multiply(b[1]).add((minus ? b[0].negate() : b[0]).multiply(a[1])), a[1].multiply(b[1]));
            }
            return a;
        }

        private BigInteger[] product() {
            BigInteger[] a = factor();
            while (pos < tokens.size() && (tokens.get(pos).equals("*") || tokens.get(pos).equals("/"))) {
                boolean divide = tokens.get(pos++).equals("/");
                BigInteger[] b = factor();
                a = divide ? norm(a[0].multiply(b[1]), a[1].multiply(b[0])) : norm(a[0].multiply(b[0]), a[1].multiply(b[1]));
            }
            return a;
        }

        private BigInteger[] factor() {
            if (pos >= tokens.size()) throw new IllegalArgumentException("missing operand");
            String t = tokens.get(pos++);
            if (t.equals("-")) {
                BigInteger[] a = factor();
                return new BigInteger[] {a[0].negate(), a[1]};
            }
            if (t.equals("(")) {
                BigInteger[] a = sum();
                if (pos >= tokens.size() || !tokens.get(pos++).equals(")")) throw new IllegalArgumentException("missing )");
                return a;
            }
            BigInteger whole = new BigInteger(t);
            // A whole number followed by a fraction is a mixed number: 2 1/2 = 5/2.
            if (pos + 2 < tokens.size() && isNumber(pos) && tokens.get(pos + 1).equals("/") && isNumber(pos + 2)) {
                BigInteger den = new BigInteger(tokens.get(pos + 2));
                BigInteger num = whole.multiply(den).add(new BigInteger(tokens.get(pos)));
                pos += 3;
                return norm(num, den);
            }
            return new BigInteger[] {whole, BigInteger.ONE};
        }

        private boolean isNumber(int i) {
            return Character.isDigit(tokens.get(i).charAt(0));
        }

        private static BigInteger[] norm(BigInteger num, BigInteger den) {
            if (den.signum() == 0) throw new ArithmeticException("division by zero");
            BigInteger g = num.gcd(den);
            if (den.signum() < 0) g = g.negate();
            return new BigInteger[] {num.divide(g), den.divide(g)};
        }
    }
}
