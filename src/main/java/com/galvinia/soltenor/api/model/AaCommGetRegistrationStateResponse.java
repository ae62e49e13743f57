package com.galvinia.soltenor.api.model;

import java.util.List;

public class AaCommGetRegistrationStateResponse {
    public String action;
    public List<String> require;
}
