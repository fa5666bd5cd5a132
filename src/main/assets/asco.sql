CREATE TABLE IF NOT EXISTS Orders (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Name varchar(100), CartId varchar(50), Price INTEGER, IsCanAdd varchar(10), SKuList TEXT, StringCode varchar(50))
go
CREATE TABLE IF NOT EXISTS PhoneStatus (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Position varchar(20), Path varchar(200), Flag varchar(50), IsNext varchar(10), Name varchar(50), Status varchar(20))
go
