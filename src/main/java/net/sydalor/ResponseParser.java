package net.sydalor;

/**
 * The parser a ResponseToken is made for.
 */
public class ResponseParser {
}
