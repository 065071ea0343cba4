package com.welbeno.book.model.entity;

/** The same answer as Response. */
public class PhoneCodeBean extends Response {
}
