package model;

/** A holding register and the value a write task sends to it. */
public class RegisterWriteRequest {
    public int register;
    public int value;
}
