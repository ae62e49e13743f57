/*
 * Plain holder for watermark settings: picture placement and visibility, plus staff ID text
 * styling. It has public fields and no logic.
 */
package com.galvinia.soltenor.api.model;

public class WatermarkResponse {
    public int pic_position;
    public int mode;
    public String pic;
    public int show_pic;
    public int show_staff_id;
    public String staff_id_format;
    public String staff_id_color;
    public String create_date;
    public String staff_id_spacing;
    public String staff_id_degree;
    public String update_date;
}
