package com.welbeno.book.model.entity;

/** The same answer as LoginBean. */
public class AuthRelatesLoginBean extends LoginBean {
}
