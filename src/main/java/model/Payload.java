package model;

/**
 * The data of a response envelope read through net.sydalor.ResponseToken.
 */
public class Payload {
}
