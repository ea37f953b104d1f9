/*
 * Maps an event to the "event" table, with a database-generated id. It owns both relations to
 * UserEntity. The participant list drives a many-to-many join table, and the creator is a
 * many-to-one foreign key. UserEntity declares the inverse side of each, so only changes made
 * through this class's fields are written to the database.
 */
package com.ralvator.entity;

import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "event")
public class EventEntity {
    /**
     * IDENTITY leaves id null until the insert runs, and then the database's auto-increment value
     * is read back.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
    private String description;
    private String location;
    private String company;
    private Long greenPoint;
    private Date time;

    /**
     * Owning side of the many-to-many with UserEntity.listEvent. Join rows are written from this
     * list, so a participant added only on the user's side would not be persisted.
     */
    @ManyToMany
    private List<UserEntity> listUser;

    /**
     * Holds the creator foreign key. UserEntity.listYourEvent maps back to this field and cascades
     * removal when the creator is deleted.
     */
    @ManyToOne
    private UserEntity userCreated;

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

    public List<UserEntity> getListUser() {
        return listUser;
    }

    public void setListUser(List<UserEntity> listUser) {
        this.listUser = listUser;
    }

    public UserEntity getUserCreated() {
        return userCreated;
    }

    public void setUserCreated(UserEntity userCreated) {
        this.userCreated = userCreated;
    }
}
