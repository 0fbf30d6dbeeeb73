/*
 * Holds one tag as private fields with pass-through accessors. The two-argument constructor fills
 * only type and name, which leaves id, patientId, description and both Dates null and order at 0.
 */
package com.DaldaNia.Model;

import java.util.Date;

/**
 * A tag of a patient (`tags` table): type and name, ordered by order.
 */
public class TagJiyyo {
    private String patientId;
    private String id;
    private Date created;
    private Date updated;
    private String type;
    private String name;
    private String description;
    /**
     * order is a primitive int, so an unset tag reads as 0 rather than null; if tags are ranked by
     * it, every unset tag ties at 0.
     */
    private int order;

    public TagJiyyo() {
    }

    public TagJiyyo(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getPatientId() {
        return patientId;
    }

    /**
     * Neither constructor sets patientId, so a tag made with new TagJiyyo(type, name) has no
     * patient until this is called.
     */
    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
