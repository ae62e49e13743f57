/*
 * Reuses BaseGetLoginInfoJob unchanged, adding only its own serialization version id.
 */
package com.galvinia.soltenor.job;

public class GetLoginInfoJob extends BaseGetLoginInfoJob {

    private static final long serialVersionUID = -4941186424795270199L;

}
