/*
 * Holds four contact strings (email, title, name and department) behind getters and setters. Each
 * setter returns this, so a value can be built in one chain, such as new
 * AaDrawerQrCodeContent().setName(n).setEmail(e). Any field that is not set in the chain stays
 * null.
 */
package com.galvinia.soltenor.api.model;

public class AaDrawerQrCodeContent {

    private String email;
    private String title;
    private String name;
    private String department;

    public String getEmail() {
        return email;
    }

    public AaDrawerQrCodeContent setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public AaDrawerQrCodeContent setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getName() {
        return name;
    }

    public AaDrawerQrCodeContent setName(String name) {
        this.name = name;
        return this;
    }

    public String getDepartment() {
        return department;
    }

    public AaDrawerQrCodeContent setDepartment(String department) {
        this.department = department;
        return this;
    }
}
