/*
 * Carries an event over the HTTP API as a flat JSON bean. Related users appear only as Long ids,
 * not as nested objects, so reading or writing one never pulls in whole user graphs. In the tests,
 * listUser holds the ids of users who joined and were not yet approved, and userCreated holds the
 * creator's id.
 */
package com.ralvator.dto;

import java.util.Date;
import java.util.List;

public class EventDTO {
    private Long id;
    private String name;
    private String description;
    private String location;
    private String company;
    private Long greenPoint;
    /**
     * The tests expect the server to fill this in on creation, even when the request leaves it
     * null.
     */
    private Date time;
    /**
     * Ids of participants, standing in for EventEntity.listUser; a newly created event returns it
     * empty, not null.
     */
    private List<Long> listUser;
    private Long userCreated;

    /**
     * Jackson needs this no-argument constructor to build the object from a request or response
     * body.
     */
    public EventDTO() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public Long getGreenPoint() {
        return greenPoint;
    }

    public void setGreenPoint(Long greenPoint) {
        this.greenPoint = greenPoint;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public List<Long> getListUser() {
        return listUser;
    }

    public void setListUser(List<Long> listUser) {
        this.listUser = listUser;
    }

    public Long getUserCreated() {
        return userCreated;
    }

    public void setUserCreated(Long userCreated) {
        this.userCreated = userCreated;
    }
}
