/*
 * Implements the event service by converting between EventDTO and EventEntity with EventConverter
 * around each EventRepository call. Reads map every entity to a DTO. Writes convert the DTO to an
 * entity, save it and convert the saved result back, so returned DTOs reflect what the repository
 * stored, such as a generated id.
 */
package com.ralvator.service.impl;

import com.ralvator.converter.EventConverter;
import com.ralvator.dto.EventDTO;
import com.ralvator.entity.EventEntity;
import com.ralvator.repository.EventRepository;
import com.ralvator.repository.UserRepository;
import com.ralvator.service.IEventService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class EventService implements IEventService{
	
	@Autowired
	private EventRepository eventRepository;
	
	@Autowired
	private UserRepository userRepository;
	
	@Autowired
	private EventConverter eventConverter;
	
	@Override
	public List<EventDTO> findAll(){
		List<EventEntity> listEventEntity = eventRepository.findAll();
		List<EventDTO> listEventDTO = new ArrayList<EventDTO>();
		
		for(EventEntity eventEntity:listEventEntity) {
			listEventDTO.add(eventConverter.toDTO(eventEntity));
		}
		return listEventDTO;
	}
	
	@Override
	public EventDTO save(EventDTO eventDTO) {
		EventEntity eventEntity =eventConverter.toEntity(eventDTO);
		eventEntity = eventRepository.save(eventEntity);
		return eventConverter.toDTO(eventEntity);
	}
	
	@Override
	public EventDTO findById(Long id) {
		// A missing id becomes a ResponseStatusException with 404 NOT_FOUND, which Spring reports
		// to HTTP callers as that status.
		EventEntity eventEntity = eventRepository.findById(id).orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND));
		return eventConverter.toDTO(eventEntity);
	}
	
	@Override
	public EventDTO update(EventDTO eventDTO) {
		EventEntity eventEntity=eventConverter.toEntity(eventDTO);
		// This follows the same path as save: JpaRepository.save merges an entity that is not new
		// and inserts one that is.
		eventEntity = eventRepository.save(eventEntity);
		return eventConverter.toDTO(eventEntity);
	}
	
	@Override
	public void delete(Long id) {
		eventRepository.deleteById(id);
	}
	
}
