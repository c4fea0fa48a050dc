/*
 * Splits text on "\n" and keeps each trimmed line that is neither empty nor starts with "#".
 */
package model;

import java.util.ArrayList;

/** The lines of a list text, blank lines and "#" comments left out. */
public final class ListParser {
    public static ArrayList<String> parse(String text) {
        ArrayList<String> lines = new ArrayList<>();
        for (String line : text.split("\n")) {
            // Trimming also removes the "\r" of CRLF text and lets an indented "#" line count as a
            // comment; e.g. "a\r\n\n  # x\n b " gives [a, b]. Empty text gives an empty list.
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) lines.add(line);
        }
        return lines;
    }
}
